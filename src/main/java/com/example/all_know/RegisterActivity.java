/*
 * Shows and edits the signed-in user's profile: name, sex, birthday, home region, occupation and
 * hobbies, plus a location string that arrives by broadcast. When logged in, onCreate loads the
 * profile from the server, fills the views and caches the sex, occupation and hobby codes in
 * SharedPreferences; otherwise it shows a prompt that opens LoginActivity. Each row opens a picker
 * (a list dialog, a date picker or the region activity), and the choice is shown in a view and
 * kept in a field such as tempsex, sss or hobbyyy. Submitting posts every field, using this
 * session's choice where one was made and the cached preference value otherwise, then refreshes
 * the JPush tags and closes the screen.
 */
package com.example.all_know;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.adapter.HobbyAdapter;
import com.example.app.BaseActivity;
import com.example.app.application;
import com.example.enity.HobbyDtl;
import com.example.enity.MyMainPgInfo;
import com.example.enity.UserFrgData;
import com.example.enity.UserInfoDto;
import com.example.impl.httpListener;
import com.example.tools.MyCookieStore;
import com.example.tools.SharedPreferenceUtil;
import com.example.tools.uurl;
import com.vallelia.IdoHttpUtil.HttpSender;
import com.vallelia.util.gsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 个人中心
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private  TextView tv_user_phone;
    private EditText ed_realname;
    /**
     * Parallel to sexmarks by index: position 0 shows 男 and sends A1, position 1 shows 女 and sends
     * A0, matching the decoding in getuserinfo.
     */
    private  String[] sexs={"男","女"};
    private  String[] sexmarks={"A1","A0"};
    /**
     * Display names and codes of the occupation list, filled together by gethobbyinfo so that the
     * same index picks a name and its code.
     */
    private  String[] occupations;
    private  String[] occupationsmark;
    /**
     * Sex code picked in this session; it stays empty until the sex dialog is used, and SubmitInfo
     * then falls back to the cached value.
     */
    private  String tempsex="";
    /**
     * Occupation code picked in this session; an empty value makes SubmitInfo send the cached
     * occupation instead.
     */
    private  String tempoccupation="";
    private  Button submit_btn;
    List<HobbyDtl> hobbyDtlList;
    /**
     * Category items from the last getCategory response; both the occupation and the hobby
     * requests overwrite it.
     */
    private List<MyInfoFrg.MyHobbyItem> newlist;
    private TextView tv_gologin;
    public static String TAG = "LocTestDemo";
    /**
     * Broadcast action that registerBroadCastReceiver listens for to receive the location text.
     */
    public static String LOCATION_BCR = "location_bcr";
    private LinearLayout ll_sexinfo;
    private TextView tv_sexinfo;
    private String sexmark="";
    private TextView tv_homeaddress;
    /**
     * Three region names from the region picker; sss[0] stays null until a region is chosen, which
     * SubmitInfo uses to decide between this array and the cached set.
     */
    private String[]  sss = new String[3];
    /**
     * Year and month from the first confirmed date pick; -1 means no date has been confirmed yet.
     */
    int product_year=-1;
    int product_month=-1;
    private TextView  age_tv;
    private TextView  occupation_tv;
    private TextView  hobbys_tv;
    private  LinearLayout ll_homeaddress;
    private  LinearLayout ll_realname;
    private  LinearLayout age_ll;
    private  LinearLayout occupation_ll;
    private  LinearLayout hobbys_ll;
    private  BroadcastReceiver broadcastReceiver;
    /**
     * Last location text received by broadcast; it stays null if no broadcast has arrived before
     * submitting.
     */
    private String LoctionStr;
    /**
     * Hobby codes checked at the last OK in the hobby dialog; null until that dialog is confirmed
     * once.
     */
    private List<String> hobbyyy;
    private  String[] mmm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile layout and all its setup run only when logged in, so the receiver is never
        // registered on the other path, which is why onDestroy checks it for null.
        if(SharedPreferenceUtil.getLoginStates(this)){
            // The layout must be set before inintview, since its findViewById calls look up views
            // in this layout.
            setContentView(R.layout.activity_register);
            initTitleIcon("",R.drawable.app_title_back,0);
            initTitleText("个人信息","");
            inintview();   //初始化控件
            getuserinfo(); //获取用户个人信息
            initializeListeners();
            registerBroadCastReceiver();
        }else{
            //未登录提示去登陆
            setContentView(R.layout.temp_frg);
            initTitleIcon("请登录",R.drawable.app_title_back,0);
            initTitleText("","");
            tv_gologin=(TextView)findViewById(R.id.tv_gologin);
            tv_gologin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //登录
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    // Request code 250 is matched in onActivityResult; a login result of 250
                    // closes this screen and passes 250 on to the caller.
                    startActivityForResult(intent, 250);
                }
            });

        }

    }
    /**
     * Binds each profile view and makes every row and the submit button report to this activity's
     * onClick, which switches on the view id.
     */
    private void inintview() {
        submit_btn=(Button)findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(this);
        tv_user_phone=(TextView)findViewById(R.id.tv_user_phone);
        ll_realname=(LinearLayout)findViewById(R.id.ll_realname);
        ll_realname.setOnClickListener(this);
        ed_realname=(EditText)findViewById(R.id.ed_realname);
        ll_sexinfo=(LinearLayout)findViewById(R.id.ll_sexinfo);
        ll_sexinfo.setOnClickListener(this);
        tv_sexinfo=(TextView)findViewById(R.id.tv_sexinfo);
        ll_homeaddress=(LinearLayout)findViewById(R.id.ll_homeaddress);
        ll_homeaddress.setOnClickListener(this);
        tv_homeaddress=(TextView)findViewById(R.id.tv_homeaddress);
       //年龄
        age_ll=(LinearLayout)findViewById(R.id.age_ll);
        age_ll.setOnClickListener(this);
        age_tv=(TextView)findViewById(R.id.age_tv);
        //职业
        occupation_ll=(LinearLayout)findViewById(R.id.occupation_ll);
        occupation_ll.setOnClickListener(this);
        occupation_tv=(TextView)findViewById(R.id.occupation_tv);
        //兴趣爱好
        hobbys_ll=(LinearLayout)findViewById(R.id.hobbys_ll);
        hobbys_ll.setOnClickListener(this);
        hobbys_tv=(TextView)findViewById(R.id.hobbys_tv);
        // The phone number text is filled only when the stored user name is not the literal 请登陆.
        if(!"请登陆".equals(SharedPreferenceUtil.getUserName(this))){
            tv_user_phone.setText(SharedPreferenceUtil.getUserName(this));
        }
    }
//地区选择监听
    public  void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Request 300 comes from the region picker opened in onClick; the county name is shown and
        // the three level names are kept for submission.
        if (requestCode == 300  && resultCode == 250) {
             tv_homeaddress.setText(data.getStringExtra("county"));
             sss[0]=data.getStringExtra("name1");
             sss[1]=data.getStringExtra("name2");
             sss[2]=data.getStringExtra("name3");
            // The cached copy is a set, so it keeps neither the order of the three names nor
            // duplicate names, unlike the sss array.
            Set<String> set = new HashSet<String>();
            set.add(data.getStringExtra("name1"));
            set.add(data.getStringExtra("name2"));
            set.add(data.getStringExtra("name3"));
            //保存地区信息
            SharedPreferenceUtil.saveAddressinfo(this, set);
        }
        // Request 250 comes from the login prompt; this screen forwards the 250 result and closes
        // instead of showing the profile.
        if (requestCode == 250  && resultCode == 250) {
           this.setResult(250);
        this.finish();
        }
    }

    /**
     * Builds the update form from the views and session fields, falling back to SharedPreferences
     * for each choice not made in this session, and posts it; the screen closes only after a
     * successful response.
     */
    private void SubmitInfo() {
        Map<String, Object> set = new HashMap<String,Object>();
        set.put("userDtl.fullNm", ed_realname.getText().toString());
        if(!"".equals(tempsex)){
            set.put("userDtl.sex", tempsex);
        }else{
            set.put("userDtl.sex", SharedPreferenceUtil.getSexinfo(this));
        }
        set.put("userDtl.homeAddrAreas", tv_homeaddress.getText().toString());
        // Example: after a region pick, sss holds three names and is sent as is; without a pick,
        // sss[0] is null and the names cached by an earlier pick are sent.
        if(null!=sss[0]){
            set.put("userDtl.areas",sss);
        }else{
            set.put("userDtl.areas", SharedPreferenceUtil.getAddressinfo(this));
        }

        if(!"".equals(tempoccupation)){
            set.put("userDtl.occupation", tempoccupation);
        }else{
            set.put("userDtl.occupation", SharedPreferenceUtil.getOccupationinfo(this));
        }
        // An empty list, from confirming the hobby dialog with nothing checked, also falls back to
        // the cached hobby set, which that same confirmation has just saved as empty.
        if(null!=hobbyyy&&hobbyyy.size()>0){
            mmm= new String[hobbyyy.size()];
            hobbyyy.toArray(mmm);
            set.put("userDtl.hobby", mmm);
        }else{
            set.put("userDtl.hobby", SharedPreferenceUtil.getHobbysinfo(this));
        }
        if(age_tv.getText().toString()!=null){
            set.put("userDtl.birthday", age_tv.getText().toString());
        }else{
            set.put("userDtl.birthday","");
        }
        // Sent as it stands, so it is null when no location broadcast was received.
        set.put("userDtl.map", LoctionStr);
        HttpSender sender = new HttpSender(uurl.APPString+"/api!userInfoUpdate.action", "提交信息", set, new httpListener(this,true) {
            @Override
            public void doSuccess(String json, String url, String des, String path) {
                RegisterActivity.this.toast("保存成功");
                //修改极光的tag
                getTags(RegisterActivity.this);
                RegisterActivity.this.finish();

            }
        });
        sender.setContext(this);
        sender.send(uurl.MODEP,MyCookieStore.cookieStore);
    }

//获取用户信息
    private void getuserinfo() {
        HttpSender sender = new HttpSender(uurl.APPString+"/api!userInfo.action", "个人信息", new httpListener(this, true) {
            @Override
            public void doSuccess(String s, String s1, String s2, String s3) {

                UserFrgData userFrgData = gsonUtil.getInstance().json2Bean(s, UserFrgData.class);
                UserInfoDto userDtl = userFrgData.getUserInfoDto();
                //个人信息
                if ("A0".equals(userDtl.getSex())) {
                    tv_sexinfo.setText("女");
                    SharedPreferenceUtil.saveSexinfo(RegisterActivity.this,"A0");
                } else {
                    tv_sexinfo.setText("男");
                    SharedPreferenceUtil.saveSexinfo(RegisterActivity.this,"A1");
                }
                if(null!=userDtl.getBirthday()){
                    age_tv.setText(""+userDtl.getBirthday());
                }
                ed_realname.setText(userDtl.getFullNm());
                tv_homeaddress.setText(userDtl.getHomeAddrAreas());
                occupation_tv.setText(userDtl.getOccupation());
                // The occupation view gets the display name, but the cache gets the code, since
                // the cache is what SubmitInfo sends.
                SharedPreferenceUtil.saveOccupationinfo(RegisterActivity.this,userDtl.getOccupationKey());
                if(null!=userDtl.getHobby()){
                    hobbys_tv.setText(""+userDtl.getHobby());
                    // The whole hobby key string is stored as one set entry; it is not split into
                    // separate codes.
                    Set<String> set = new HashSet<String>();
                    String tt=userDtl.getHobbysKey();
                    set.add(tt);
                    SharedPreferenceUtil.saveHobbysinfo(RegisterActivity.this, set);
                }
            }
        });
        sender.setContext(this);
        sender.send(uurl.MODEP, MyCookieStore.cookieStore);
        sender.setIsShowDialog(true);
    }

  //获取职业信息
    private void gethobbyinfo(int id,final String title,final TextView textView) {
        HttpSender sender = new HttpSender(uurl.APPString+"/api!getCategory.action?id=00"+id, "职业", new httpListener(this, true) {
            @Override
            public void doSuccess(String s, String s1, String s2, String s3) {
                MyInfoFrg myInfoFrg = gsonUtil.getInstance().json2Bean(s, MyInfoFrg.class);
                newlist = myInfoFrg.getResult();
                occupations =new String[newlist.size()];
                occupationsmark=new String[newlist.size()];
                // Fills the name and code arrays side by side so that the index chosen in the
                // dialog maps back to its code.
                for(int i=0;i<newlist.size();i++){
                    occupations[i]=newlist.get(i).getValue();
                    occupationsmark[i]=newlist.get(i).getCode();
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(RegisterActivity.this);
                alert.setTitle(title);
                alert.setItems(occupations, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(occupations[which]);
                        // The code, not the display name, goes to the field and the cache, since
                        // SubmitInfo sends the code.
                        tempoccupation=occupationsmark[which];
                        //保存职业信息
                        SharedPreferenceUtil.saveOccupationinfo(RegisterActivity.this, tempoccupation);
                    }
                }).show();
            }
        });
        sender.setContext(this);
        sender.send(uurl.MODEP, MyCookieStore.cookieStore);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_sexinfo://性别
                getitemDialog("性别",tv_sexinfo,sexs,sexmarks);
                break;
            case R.id.age_ll://年龄
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(new Date());
                DatePicker datePicker=new DatePicker(this);
                // The range is 1915-01-01 to today, and the picker opens on 1999-06-01 because
                // month 5 is zero-based; all three parts are not -1, so the result is a full
                // year-month-day date.
                showLeaveDatePicker(age_tv,datePicker,date,"1915-01-01",1999,5,1);
                break;
            case R.id.ll_homeaddress://地区
                Intent i = new Intent(this, ProvinceActivity.class);
                startActivityForResult(i, 300);
                break;
            case R.id.occupation_ll://职业
                gethobbyinfo(2,"职业",occupation_tv);
                break;
            case R.id.hobbys_ll://兴趣爱好
                // Category 003 holds the hobbies; the list is rebuilt on each click with nothing
                // checked, so earlier picks are not shown as ticked.
                HttpSender sender = new HttpSender(uurl.APPString+"/api!getCategory.action?id=003", "兴趣爱好", new httpListener(this, true) {
                    @Override
                    public void doSuccess(String s, String s1, String s2, String s3) {
                        MyInfoFrg myInfoFrg = gsonUtil.getInstance().json2Bean(s, MyInfoFrg.class);
                        newlist = myInfoFrg.getResult();
                        hobbyDtlList=new ArrayList<HobbyDtl>();
                        for(int i=0;i<newlist.size();i++){
                            HobbyDtl hobbyDtl=new HobbyDtl();
                            hobbyDtl.setHobbyname(newlist.get(i).getValue());
                            // Codes are made from the list position, not taken from the response:
                            // i=0 gives E01, i=8 gives E09, i=9 gives E10, so they depend on the
                            // server's order.
                            if(i<9){
                                hobbyDtl.setHobbyId("E0"+(i+1));
                            }else{
                                hobbyDtl.setHobbyId("E"+(i+1));
                            }
                            hobbyDtl.setIscheck(false);
                            hobbyDtlList.add(hobbyDtl);
                        }
                        final ListView dialoglistview=new ListView(RegisterActivity.this);
                        HobbyAdapter adapter=new HobbyAdapter(RegisterActivity.this,hobbyDtlList);
                        dialoglistview.setAdapter(adapter);
                        AlertDialog.Builder alert = new AlertDialog.Builder(RegisterActivity.this);
                        alert.setTitle("兴趣爱好");
                        alert.setView(dialoglistview);
                        // Cancel leaves hobbyyy, the view and the cache as they were.
                        alert.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                             }
                        }).setNeutralButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface changepwd_dialog, int which) {
                                List<String> stringList = new ArrayList<String>();
                                // The list is replaced on each OK, so it holds only the items
                                // checked at this confirmation.
                                hobbyyy=new ArrayList<String>();
                                Set<String> set = new HashSet<String>();
                                for (int j=0;j<hobbyDtlList.size();j++){
                                    if(hobbyDtlList.get(j).ischeck()){
                                        String hobby=hobbyDtlList.get(j).getHobbyname();
                                        stringList.add(hobby);
                                        hobbyyy.add(hobbyDtlList.get(j).getHobbyId());
                                        set.add(hobbyDtlList.get(j).getHobbyId());
                                    }
                                }
                                // List.toString gives a bracketed form, for example [a, b], or []
                                // when nothing is checked.
                                hobbys_tv.setText(stringList.toString());
                                //保存兴趣爱好信息
                                SharedPreferenceUtil.saveHobbysinfo(RegisterActivity.this,set);
                            }
                        }).show();

                    }
             });
                sender.setContext(this);
                sender.send(uurl.MODEP,MyCookieStore.cookieStore);
                break;
            case R.id.submit_btn:
                SubmitInfo();
                break;
            default:break;
        }

    }
    /**
     * Shows a single-choice list of items and, on a choice, displays items[which] and stores
     * items2[which]; its only caller passes the sex arrays, so the stored code always goes to
     * tempsex and the sex cache.
     */
    private void getitemDialog(String titlename, final TextView textView,final String[] items,final String[] items2){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(titlename);
        alert.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(items[which]);
                tempsex=items2[which];
                SharedPreferenceUtil.saveSexinfo(RegisterActivity.this, tempsex);
            }
        }).show();
    }
   //选择年月

    private void showLeaveDatePicker(TextView tv,final  DatePicker datePicker,String maxTime,String minTime,int year,int month,int day){
        // Both limits use the yyyy-MM-dd form; a limit that fails to parse stays null and the
        // default below is used.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = null;
        Date maxDate = null;
        try {
            if (!TextUtils.isEmpty(minTime)) {
                minDate = format.parse(minTime);
            }
            if (!TextUtils.isEmpty(maxTime)) {
                maxDate = format.parse(maxTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (minDate != null){
            datePicker.setMinDate(minDate.getTime());
        }else {
            // Without a minimum the picker starts at epoch 0, and without a maximum it ends at the
            // current time.
            datePicker.setMinDate(0);
        }
        if (maxDate != null){
            datePicker.setMaxDate(maxDate.getTime());
        }else {
            datePicker.setMaxDate(System.currentTimeMillis());
        }

        /**
         * 参数1：datePicker显示的年份
         * 参数2：datePicker显示的月份
         * 参数3：datePicker显示的天数
         * 参数4：datePicker按钮滑动时回调
         */
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view,int year, int monthOfYear, int dayOfMonth) {

            }
        });
        // The picker's first child and that child's first child are cast to LinearLayout; child 1
        // of the outer one is hidden, and children 0, 1 and 2 of the inner one are hidden when
        // year, month or day is -1.
        LinearLayout ll   = (LinearLayout)datePicker.getChildAt(0);
        LinearLayout np   = (LinearLayout)ll.getChildAt(0);
        ll.getChildAt(1).setVisibility(View.GONE);
        if(year==-1){
            np.getChildAt(0).setVisibility(View.GONE);
        }
        if(month==-1){
            np.getChildAt(1).setVisibility(View.GONE);
        }
        if(day==-1){
            np.getChildAt(2).setVisibility(View.GONE);
        }
        /**
         * datePicker加载到dialog
         */
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
        builder.setTitle("请选择日期");
        builder.setView(datePicker);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text form depends on which parts were passed as -1: year only, year-month,
                // or a full date when none is -1.
                if (month==-1&&day==-1){
                    tv.setText(""+datePicker.getYear());
                }
                if (day==-1&&month!=-1){
                    //获取month值时，加1才正式的月份，例如现在是4月，获取month值是3，所以加1
                    tv.setText(datePicker.getYear()+"-"+(datePicker.getMonth()+1));
                }
                if (day!=-1&&month!=-1&&year!=-1){
                    tv.setText(datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth());
                }
                // Only the first confirmation fills these fields; later picks change the text view
                // but not them.
                if(product_year==-1){
                    product_year=datePicker.getYear();
                    product_month=datePicker.getMonth();
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Fetches the user's tag list and hands it to JPush as a set, which drops duplicate tags; it
     * is sent with mode MODEG and uses the passed context, not this activity's fields.
     */
    private static  void getTags(final Context mContext){
        HttpSender sender = new HttpSender(uurl.APPString + "/api!userTags.action", "tags", new httpListener(mContext, true) {
            @Override
            public void doSuccess(String s, String s1, String s2, String s3) {
                Set<String> set = new HashSet<String>();
                MyMainPgInfo myMainPgInfo = gsonUtil.getInstance().json2Bean(s, MyMainPgInfo.class);
                List<String> tags = myMainPgInfo.getTags();
                for (int i = 0; i < tags.size(); i++) {
                    set.add(tags.get(i));
                }
                 JPushInterface.setTags(mContext, set, null);
            }
        });
        sender.setContext(mContext);
        sender.send(uurl.MODEG, MyCookieStore.cookieStore);
        sender.setIsShowDialog(false);
    }

    //地址
    private void initializeListeners() {
        //请求定位信息
        application.getInstance().requestLocationInfo();
    }
    //广播接收器
    private void registerBroadCastReceiver(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast replaces the stored location text, so only the latest one is
                // submitted.
                LoctionStr = intent.getStringExtra("address1");
                Log.w("address",LoctionStr+"---------");
            }
        };
        IntentFilter intentToReceiveFilter = new IntentFilter();
        intentToReceiveFilter.addAction(LOCATION_BCR);
        this.registerReceiver(broadcastReceiver, intentToReceiveFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null on the logged-out path, where no receiver was registered, so unregistering is
        // skipped there.
        if(broadcastReceiver!=null){
            unregisterReceiver(broadcastReceiver);
        }
    }
}
