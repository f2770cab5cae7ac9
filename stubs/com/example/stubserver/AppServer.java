// Stands in for the app's server (m.appserver.example/home2, which can't be had): a small HTTP server on 127.0.0.1
// that keeps users, sessions, articles, grabs, reads and earnings, withdrawals, messages, feedback and uploads in
// memory and answers the app's api!NAME.action calls from that state.
package com.example.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class AppServer implements HttpHandler {
	public static final long READ_CENTS = 10; // 每次阅读给分享者 0.10 元, 直到封顶
	static final int PAGE = 10;
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
	static final Set<String> SESSION = Set.of("userUpdatePassword", "userTags", "shareConfirm", "userShareList",
			"userProfitView", "uploadImage", "userInfo", "userInfoUpdate", "userBankInfo", "userBankInfoUpdate",
			"ProfitTransfer", "transferAccountsDetail", "getMassages");
	static final int[] COLORS = { 0x28B6E0, 0xE86A5C, 0x7CC36B, 0xF2B441, 0x9B7BD1, 0x4F8FD6 };

	// 种子数据: 标题, 来源, 几小时前发布, 持续几小时, 封顶(分)
	static final Object[][] ARTICLES = {
			{ "春季养生：五种时令蔬菜帮你调理脾胃", "健康时报", 2, 480, 500 },
			{ "新能源汽车购置补贴政策解读", "汽车之家", 20, 480, 800 },
			{ "年轻人理财第一课：如何做好记账", "理财周刊", 38, 50, 300 },
			{ "周末亲子游：城市周边十大好去处", "旅游天下", 56, 480, 50 },
			{ "智能手机拍照技巧全攻略", "数码前线", 74, 480, 500 },
			{ "家常红烧肉的三个小窍门", "美食杂志", 92, 72, 200 },
			{ "职场新人必读的沟通法则", "职场指南", 110, 480, 300 },
			{ "夏季防晒误区，你中了几个", "健康时报", 128, 480, 500 },
			{ "小户型装修如何扩大空间感", "家居生活", 146, 480, 1000 },
			{ "跑步入门：从五公里开始", "运动达人", 164, 480, 300 },
			{ "最新电影档期推荐", "影视快讯", 182, 480, 200 },
			{ "如何挑选一台适合自己的笔记本电脑", "数码前线", 200, 480, 800 },
			{ "宠物猫日常护理要点", "萌宠之家", 218, 200, 300 },
			{ "高考志愿填报的五个建议", "教育在线", 236, 480, 500 },
			{ "家庭绿植养护小常识", "家居生活", 254, 480, 200 },
			{ "信用卡使用的那些坑", "理财周刊", 272, 480, 500 },
			{ "古镇旅行攻略：慢下来的时光", "旅游天下", 290, 480, 300 },
			{ "睡眠质量差？试试这些方法", "健康时报", 308, 480, 500 },
			{ "新手烘焙：零失败曲奇做法", "美食杂志", 326, 300, 200 },
			{ "少儿编程值得学吗", "教育在线", 344, 480, 300 },
			{ "骑行爱好者的装备清单", "运动达人", 362, 480, 500 },
			{ "二手房交易流程全解析", "房产资讯", 380, 360, 800 },
			{ "手机流量套餐怎么选最划算", "通信世界", 398, 360, 200 },
			{ "秋季进补的正确方式", "健康时报", 416, 360, 300 },
			{ "垃圾分类知识问答", "城市生活", 434, 360, 200 } };

	static class User {
		String phone, pwd, fullNm = "", sex = "", birthday = "", homeAddrAreas = "", occupation = "", map = "";
		String alipayNm = "", alipayAct = "";
		List<String> areas = new ArrayList<>(), hobbies = new ArrayList<>();
		List<Transfer> transfers = new ArrayList<>();
		List<Message> messages = new ArrayList<>();
	}

	static class Article {
		int id;
		String title, origin;
		LocalDateTime push, end;
		long cap;
		int hits; // 文章的全部阅读
	}

	static class Grab {
		User user;
		Article article;
		String code;
		LocalDateTime time;
		List<Read> reads = new ArrayList<>(); // 分享链接被读的记录

		long earned() {
			return reads.stream().mapToLong(Read::cents).sum();
		}
	}

	record Read(LocalDateTime time, long cents) {
	}

	record Transfer(long cents, LocalDateTime time, String state) {
	}

	record Message(String content, String fromMember, LocalDateTime time) {
	}

	record Upload(String type, byte[] bytes) {
	}

	/** 用户反馈 (addLeaveMessage); phone 为空表示未登录时提交 */
	public record Feedback(String phone, String content, String contactType, String contact, String date) {
	}

	/** 一次请求: 参数 (可重复), 会话用户, 上传的文件, 要设置的会话 */
	static class Call {
		Map<String, List<String>> params = new HashMap<>();
		User user;
		byte[] file;
		String fileType, newSid;

		String get(String key) {
			List<String> v = params.get(key);
			return v == null ? "" : v.get(0);
		}

		List<String> all(String key) { // 重复参数, 也拆开逗号连接的值
			List<String> out = new ArrayList<>();
			for (String v : params.getOrDefault(key, List.of()))
				for (String s : v.split(","))
					if (!s.trim().isEmpty())
						out.add(s.trim());
			return out;
		}
	}

	static class Json extends LinkedHashMap<String, Object> {
		Json with(String key, Object value) {
			put(key, value);
			return this;
		}

		Json withAll(Map<String, Object> fields) {
			putAll(fields);
			return this;
		}
	}

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Random random = new Random();
	private String version = "1.0", update = "false";
	private final Map<String, User> users = new HashMap<>(); // 按手机号
	private final Map<String, User> sessions = new HashMap<>(); // 按 SID
	private final Map<String, String> captchas = new HashMap<>();
	private final List<Article> articles = new ArrayList<>();
	private final List<Json> banners = new ArrayList<>();
	private final Map<String, Integer> pictures = new HashMap<>(); // 图片名 -> 颜色
	private final List<Grab> grabs = new ArrayList<>();
	private final List<Upload> uploads = new ArrayList<>();
	private final List<Feedback> feedback = new ArrayList<>();
	private final Map<String, String> occupations = new LinkedHashMap<>(), hobbies = new LinkedHashMap<>();

	public static AppServer start() {
		try {
			return new AppServer();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private AppServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", this);
		server.setExecutor(executor);
		seed();
		server.start();
	}

	public String base() {
		return root() + "home2";
	}

	public String root() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** 最近一次为该手机号生成的验证码 (短信网关发出的那条), 没有则 null */
	public synchronized String captcha(String phone) {
		return captchas.get(phone);
	}

	/** 该手机号用户资料里保存的定位地址 (userDtl.map) */
	public synchronized String map(String phone) {
		return users.get(phone).map;
	}

	/** 最新版本及是否必须更新 ("false": 可以稍后) */
	public synchronized void setVersion(String version, String update) {
		this.version = version;
		this.update = update;
	}

	/** 收到的全部反馈, 按提交顺序 */
	public synchronized List<Feedback> feedback() {
		return new ArrayList<>(feedback);
	}

	private void seed() {
		LocalDateTime now = LocalDateTime.now();
		for (Object[] row : ARTICLES) {
			Article a = new Article();
			a.id = articles.size() + 1;
			a.title = (String) row[0];
			a.origin = (String) row[1];
			a.push = now.minusHours((Integer) row[2]);
			a.end = a.push.plusHours((Integer) row[3]);
			a.cap = (Integer) row[4];
			articles.add(a);
			pictures.put("a" + a.id + ".png", COLORS[a.id % COLORS.length]);
		}
		String[][] links = { { "新用户注册，分享即赚钱", "/article/1" }, { "抢单攻略：读得越多赚得越多", "/article/2" },
				{ "都知道，知道更多", "" } };
		for (int i = 0; i < links.length; i++) {
			pictures.put("b" + (i + 1) + ".png", COLORS[COLORS.length - 1 - i]); // 第一张不与标题栏同色
			banners.add(new Json().with("name", links[i][0]).with("pic", base() + "/img/b" + (i + 1) + ".png")
					.with("url", links[i][1].isEmpty() ? "" : base() + links[i][1]));
		}
		String[] jobs = { "学生", "教师", "医生", "工程师", "公务员", "销售", "自由职业", "其他" };
		for (int i = 0; i < jobs.length; i++)
			occupations.put(String.format("B%02d", i + 1), jobs[i]);
		String[] likes = { "阅读", "旅游", "运动", "音乐", "电影", "美食", "摄影", "游戏", "购物", "科技" };
		for (int i = 0; i < likes.length; i++)
			hobbies.put(String.format("E%02d", i + 1), likes[i]);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			synchronized (this) {
				serve(ex);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Call c = new Call();
		parseForm(ex.getRequestURI().getRawQuery(), c.params);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data"))
			parseMultipart(body, type, c);
		else
			parseForm(new String(body, UTF_8), c.params);
		c.user = sessions.get(sid(ex));

		Matcher m = Pattern.compile("/home2/api!(\\w+)\\.action").matcher(path);
		if (m.matches()) {
			Json answer = action(m.group(1), c);
			if (c.newSid != null)
				ex.getResponseHeaders().add("Set-Cookie", "SID=" + c.newSid + "; Path=/");
			System.out.println("stubserver: " + ex.getRequestMethod() + " " + path + " -> " + answer.get("status") + " "
					+ answer.get("info"));
			send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(UTF_8));
			return;
		}
		String[] parts = path.split("/"); // /home2/KIND/NAME
		String kind = parts.length == 4 && parts[1].equals("home2") ? parts[2] : "", name = kind.isEmpty() ? "" : parts[3];
		Grab g = kind.equals("share") ? grab(name) : null;
		Article a = kind.equals("article") ? article(name) : null;
		int n = kind.equals("upload") && name.matches("\\d{1,9}") ? Integer.parseInt(name) : -1;
		if (g != null) {
			send(ex, 200, "text/html; charset=UTF-8", sharePage(g, c.user).getBytes(UTF_8));
		} else if (a != null) {
			a.hits++;
			send(ex, 200, "text/html; charset=UTF-8",
					page(a, "抢单后分享，每次阅读得 " + money(READ_CENTS) + " 元，封顶 " + money(a.cap) + " 元").getBytes(UTF_8));
		} else if (kind.equals("img") && pictures.containsKey(name)) {
			send(ex, 200, "image/png", png(160, 100, pictures.get(name)));
		} else if (n >= 0 && n < uploads.size()) {
			send(ex, 200, uploads.get(n).type(), uploads.get(n).bytes());
		} else {
			send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(UTF_8));
		}
		System.out.println("stubserver: " + ex.getRequestMethod() + " " + path + " -> " + ex.getResponseCode());
	}

	private Json action(String name, Call c) {
		if (SESSION.contains(name) && c.user == null)
			return fail("请先登录");
		User u = c.user;
		switch (name) {
		case "versionCheck":
			return ok("").with("version", version).with("update", update).with("title", "发现新版本 " + version)
					.with("content", "都知道 " + version + " 版已发布，更新后体验更多功能。")
					.with("download", base() + "/download/all_know_" + version + ".apk");
		case "userCheck":
			return userCheck(c.get("user.telNo"), "true".equals(c.get("isUp")));
		case "userRegistered":
		case "userResetPassword":
			return register(c, name.equals("userRegistered"));
		case "userLogin": {
			User user = users.get(c.get("user.telNo"));
			if (user == null)
				return fail("该手机号未注册");
			if (!user.pwd.equals(c.get("user.loginPwd")))
				return fail("密码错误");
			return login(c, user, "登录成功");
		}
		case "userUpdatePassword":
			if (!u.pwd.equals(c.get("captcha")))
				return fail("原密码错误");
			if (c.get("user.loginPwd").isEmpty())
				return fail("密码不能为空");
			u.pwd = c.get("user.loginPwd");
			return ok("密码修改成功");
		case "userTags": {
			List<String> tags = new ArrayList<>();
			for (String t : List.of(u.sex, u.occupation))
				if (!t.isEmpty())
					tags.add(t);
			tags.addAll(u.hobbies);
			tags.addAll(u.areas);
			return ok("").with("tags", tags);
		}
		case "friendLink":
			return ok("").with("result", banners);
		case "findAdvertorialPushList": {
			List<Json> rows = new ArrayList<>();
			for (Article a : page(articles, c))
				rows.add(row(a, u));
			return ok("").with("result", rows);
		}
		case "getAdvertorialPush": {
			Article a = article(c.get("conditionId"));
			if (a == null)
				return fail("文章不存在");
			Grab g = grab(u, a);
			return ok("").withAll(row(a, u)).with("saveAppPath", g != null ? shareLink(g) : base() + "/article/" + a.id);
		}
		case "shareConfirm":
			return shareConfirm(article(c.get("conditionId")), u);
		case "userShareList":
			return shareList(c, u);
		case "userProfitView":
			return profit(u);
		case "uploadImage":
			if (c.file == null)
				return fail("请选择图片");
			uploads.add(new Upload(c.fileType, c.file));
			return ok("上传成功").with("imageUrl", base() + "/upload/" + (uploads.size() - 1));
		case "userInfo": {
			List<String> names = new ArrayList<>();
			for (String code : u.hobbies)
				names.add(hobbies.get(code));
			return ok("").with("userInfoDto", new Json().with("sex", u.sex).with("birthday", u.birthday)
					.with("fullNm", u.fullNm).with("homeAddrAreas", u.homeAddrAreas)
					.with("occupation", occupations.getOrDefault(u.occupation, "")).with("occupationKey", u.occupation)
					.with("hobby", names.isEmpty() ? "" : names.toString()).with("hobbysKey", String.join(",", u.hobbies)));
		}
		case "getCategory": {
			Map<String, String> category = c.get("id").equals("002") ? occupations
					: c.get("id").equals("003") ? hobbies : null;
			if (category == null)
				return fail("分类不存在");
			List<Json> rows = new ArrayList<>();
			category.forEach((code, value) -> rows.add(new Json().with("code", code).with("value", value)));
			return ok("").with("result", rows);
		}
		case "userInfoUpdate":
			u.fullNm = c.get("userDtl.fullNm");
			u.sex = c.get("userDtl.sex");
			u.homeAddrAreas = c.get("userDtl.homeAddrAreas");
			u.areas = c.all("userDtl.areas");
			u.occupation = occupations.containsKey(c.get("userDtl.occupation")) ? c.get("userDtl.occupation") : "";
			u.hobbies = c.all("userDtl.hobby");
			u.hobbies.retainAll(hobbies.keySet());
			u.birthday = c.get("userDtl.birthday");
			u.map = c.get("userDtl.map");
			return ok("保存成功");
		case "userBankInfo":
			return ok("").with("userBankInfo", new Json().with("alipayNm", u.alipayNm).with("alipayAct", u.alipayAct));
		case "userBankInfoUpdate":
			if (c.get("userBankInfo.alipayNm").trim().isEmpty() || c.get("userBankInfo.alipayAct").trim().isEmpty())
				return fail("支付宝姓名和账号不能为空");
			u.alipayNm = c.get("userBankInfo.alipayNm").trim();
			u.alipayAct = c.get("userBankInfo.alipayAct").trim();
			return ok("保存成功");
		case "ProfitTransfer":
			return transfer(c.get("userTransferDetail.amount"), c.get("userTransferDetail.object"), u);
		case "transferAccountsDetail": {
			List<Transfer> list = new ArrayList<>();
			for (Transfer t : u.transfers)
				if (!c.get("dateFlag").equals("1") || YearMonth.from(t.time()).equals(YearMonth.now()))
					list.add(0, t);
			long sum = u.transfers.stream().mapToLong(Transfer::cents).sum();
			List<Json> rows = new ArrayList<>();
			for (Transfer t : page(list, c))
				rows.add(new Json().with("amount", money(t.cents())).with("date", MINUTE.format(t.time()))
						.with("content", t.state()).with("totalAmount", money(sum)));
			return ok("").with("result", rows);
		}
		case "addLeaveMessage":
			if (c.get("leaveMessage.content").trim().isEmpty())
				return fail("内容不能为空");
			feedback.add(new Feedback(u == null ? "" : u.phone, c.get("leaveMessage.content"),
					c.get("leaveMessage.contactType"), c.get("leaveMessage.contact"), MINUTE.format(LocalDateTime.now())));
			return ok("提交成功，感谢您的反馈");
		case "getMassages": {
			List<Json> rows = new ArrayList<>();
			for (Message msg : u.messages)
				rows.add(0, new Json().with("content", msg.content()).with("fromMember", msg.fromMember())
						.with("date", MINUTE.format(msg.time())));
			return ok("").with("result", rows);
		}
		default:
			return fail("未知接口");
		}
	}

	private Json userCheck(String phone, boolean isUp) {
		if (phone.isEmpty())
			return fail("请输入手机号");
		if (isUp && !users.containsKey(phone))
			return fail("该手机号未注册");
		if (!isUp && users.containsKey(phone))
			return fail("该手机号已注册");
		// The code is only printed to standard output and kept for captcha(); nothing is sent to
		// the phone, though the reply says it was sent.
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		captchas.put(phone, code);
		System.out.println("stubserver: captcha for " + phone + ": " + code);
		return ok("验证码已发送");
	}

	// 注册或找回密码: 都要验证码, 成功后登录
	private Json register(Call c, boolean isNew) {
		String phone = c.get("user.telNo"), pwd = c.get("user.loginPwd");
		if (isNew && users.containsKey(phone))
			return fail("该手机号已注册");
		if (!isNew && !users.containsKey(phone))
			return fail("该手机号未注册");
		if (!c.get("captcha").equals(captchas.get(phone)))
			return fail("验证码错误");
		if (pwd.isEmpty())
			return fail("密码不能为空");
		captchas.remove(phone);
		User user = users.get(phone);
		if (isNew) {
			user = new User();
			user.phone = phone;
			users.put(phone, user);
			user.messages.add(new Message("欢迎加入都知道！抢单分享文章，好友每阅读一次您就得到收益。", "都知道", LocalDateTime.now()));
		}
		user.pwd = pwd;
		return login(c, user, isNew ? "注册成功" : "密码已重置");
	}

	private Json login(Call c, User user, String info) {
		c.newSid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(c.newSid, user);
		return ok(info);
	}

	private Json shareConfirm(Article a, User u) {
		if (a == null)
			return fail("文章不存在");
		if (grab(u, a) != null)
			return fail("已经抢过了");
		if (!LocalDateTime.now().isBefore(a.end))
			return fail("抢单已结束");
		Grab g = new Grab();
		g.user = u;
		g.article = a;
		g.time = LocalDateTime.now();
		g.code = UUID.randomUUID().toString().substring(0, 8);
		grabs.add(g);
		return ok("抢单成功").withAll(row(a, u)).with("saveAppPath", shareLink(g));
	}

	private Json shareList(Call c, User u) {
		List<Grab> mine = new ArrayList<>();
		for (Grab g : grabs)
			if (g.user == u && (!c.get("dateFlag").equals("1") || YearMonth.from(g.time).equals(YearMonth.now())))
				mine.add(0, g);
		String cumulative = money(earned(u));
		LocalDateTime now = LocalDateTime.now();
		List<Json> rows = new ArrayList<>();
		for (Grab g : page(mine, c)) {
			Article a = g.article;
			String icon = !now.isBefore(a.end) ? "0" : now.plusDays(1).isAfter(a.end) ? "2" : "1";
			rows.add(new Json().with("id", "" + a.id).with("title", a.title).with("readNum", "" + g.reads.size())
					.with("articleHitsNum", "" + a.hits).with("myAmount", money(g.earned())).with("icon", icon)
					.with("pushTimeEnd", MINUTE.format(a.end)).with("saveAppPath", shareLink(g))
					.with("amount", money(a.cap)).with("isToShare", "1").with("cumulativeAmount", cumulative));
		}
		return ok("").with("totalCount", mine.size()).with("result", rows);
	}

	private Json profit(User u) {
		Map<LocalDate, Long> byDay = new HashMap<>();
		for (Grab g : grabs)
			if (g.user == u)
				for (Read r : g.reads)
					byDay.merge(r.time().toLocalDate(), r.cents(), Long::sum);
		long total = earned(u);
		long out = u.transfers.stream().mapToLong(Transfer::cents).sum();
		LocalDate today = LocalDate.now();
		return ok("").with("remainder", money(total - out)).with("total", money(total))
				.with("todayAmount", money(byDay.getOrDefault(today, 0L))).with("lineChart1", chart(byDay, today, 7))
				.with("lineChart2", chart(byDay, today, 30));
	}

	private List<Json> chart(Map<LocalDate, Long> byDay, LocalDate today, int days) {
		List<Json> points = new ArrayList<>();
		for (int i = days - 1; i >= 0; i--) {
			LocalDate d = today.minusDays(i);
			points.add(new Json().with("date", MONTH_DAY.format(d)).with("amount", byDay.getOrDefault(d, 0L) / 100.0));
		}
		return points;
	}

	private Json transfer(String amount, String object, User u) {
		BigDecimal value;
		try {
			value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN);
		} catch (NumberFormatException e) {
			return fail("提现金额必须大于0");
		}
		if (value.signum() <= 0)
			return fail("提现金额必须大于0");
		if (!object.equals("1"))
			return fail("请选择提现方式");
		if (u.alipayAct.isEmpty())
			return fail("请先绑定支付宝");
		long balance = earned(u) - u.transfers.stream().mapToLong(Transfer::cents).sum();
		if (value.compareTo(BigDecimal.valueOf(balance, 2)) > 0)
			return fail("余额不足");
		long cents = value.unscaledValue().longValue();
		// A withdrawal is only recorded as 审核中 with a message; nothing here ever changes that
		// state or pays anything out.
		u.transfers.add(new Transfer(cents, LocalDateTime.now(), "审核中"));
		u.messages.add(new Message("您申请提现 " + money(cents) + " 元到支付宝账号 " + u.alipayAct + "，正在审核中。", "都知道",
				LocalDateTime.now()));
		return ok("申请提现成功");
	}

	// 分享链接的页面: 别人每读一次, 分享者得 READ_CENTS, 直到封顶; 分享者自己读不算
	private String sharePage(Grab g, User reader) {
		Article a = g.article;
		if (reader != g.user) {
			LocalDateTime now = LocalDateTime.now();
			long cents = now.isBefore(a.end) ? Math.min(READ_CENTS, a.cap - g.earned()) : 0;
			g.reads.add(new Read(now, cents));
			a.hits++;
		}
		String phone = g.user.phone.length() > 10 ? g.user.phone.substring(0, 3) + "****" + g.user.phone.substring(7)
				: g.user.phone;
		return page(a, "来自 " + phone + " 的分享");
	}

	private String page(Article a, String note) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h1>"
				+ a.title + "</h1><p>" + a.origin + "  " + DAY.format(a.push) + "</p><img src=\"" + pic(a)
				+ "\"><p>" + note + "</p></body></html>";
	}

	private Json row(Article a, User u) {
		String isToShare = grab(u, a) != null ? "1" : LocalDateTime.now().isBefore(a.end) ? "0" : "-1";
		return new Json().with("id", "" + a.id).with("title", a.title).with("origin", a.origin)
				.with("pushTime", DAY.format(a.push)).with("pic", pic(a)).with("amount", money(a.cap))
				.with("isToShare", isToShare);
	}

	private <T> List<T> page(List<T> list, Call c) {
		int n = c.get("pager.pageNumber").matches("\\d+") ? Integer.parseInt(c.get("pager.pageNumber")) : 1;
		int from = Math.min(list.size(), Math.max(0, (n - 1) * PAGE));
		return list.subList(from, Math.min(list.size(), from + PAGE));
	}

	private String pic(Article a) {
		return base() + "/img/a" + a.id + ".png";
	}

	private String shareLink(Grab g) {
		return base() + "/share/" + g.code;
	}

	private Article article(String id) {
		for (Article a : articles)
			if (("" + a.id).equals(id))
				return a;
		return null;
	}

	private Grab grab(String code) {
		for (Grab g : grabs)
			if (g.code.equals(code))
				return g;
		return null;
	}

	private Grab grab(User u, Article a) {
		for (Grab g : grabs)
			if (g.user == u && g.article == a)
				return g;
		return null;
	}

	private long earned(User u) {
		return grabs.stream().filter(g -> g.user == u).mapToLong(Grab::earned).sum();
	}

	static String money(long cents) {
		return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
	}

	static Json ok(String info) {
		return new Json().with("status", "1").with("info", info);
	}

	static Json fail(String info) {
		return new Json().with("status", "0").with("info", info);
	}

	static String sid(HttpExchange ex) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
			for (String cookie : header.split(";"))
				if (cookie.trim().startsWith("SID="))
					return cookie.trim().substring(4);
		return null;
	}

	static void parseForm(String text, Map<String, List<String>> into) {
		if (text == null)
			return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
			into.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
		}
	}

	// multipart/form-data: 有 filename 的部分是文件, 其余是参数
	static void parseMultipart(byte[] body, String type, Call c) {
		String b = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		byte[] boundary = ("--" + b).getBytes(ISO_8859_1);
		int at = indexOf(body, boundary, 0);
		while (at >= 0) {
			int start = at + boundary.length + 2;
			int next = indexOf(body, boundary, start);
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
			if (next < 0 || headEnd < 0 || headEnd > next)
				break;
			String head = new String(body, start, headEnd - start, UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			Matcher ctype = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
			if (file.find()) {
				c.file = content;
				String guess = URLConnection.guessContentTypeFromName(file.group(1)); // income.png -> image/png
				c.fileType = guess != null ? guess : ctype.find() ? ctype.group(1) : "application/octet-stream";
			} else if (name.find()) {
				c.params.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new String(content, UTF_8));
			}
			at = next;
		}
	}

	static int indexOf(byte[] data, byte[] what, int from) {
		outer: for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (data[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	// 一张单色的 PNG
	static byte[] png(int width, int height, int rgb) {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			raw.write(0);
			for (int x = 0; x < width; x++) {
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!deflater.finished())
			data.write(buf, 0, deflater.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] { 8, 2, 0, 0, 0 }).array());
		chunk(out, "IDAT", data.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(ISO_8859_1));
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(type.getBytes(ISO_8859_1));
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
