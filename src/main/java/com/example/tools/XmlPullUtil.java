/*
 * Builds a province, city and county tree from the bundled address XML. getRawAddress reads the
 * raw resource as UTF-8 text, and analysisXML parses that text into the static provinceList,
 * replacing the list on every call. Callers should read provinceList only after analysisXML
 * returns.
 */
package com.example.tools;

import android.content.Context;
import android.util.Xml;

import com.example.all_know.R;
import com.example.enity.CityModel;
import com.example.enity.CountyModel;
import com.example.enity.ProvinceModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 省市县数据：res/raw/address.xml
 */
public class XmlPullUtil {
	/**
	 * This is null until analysisXML first runs, and it is shared by all callers.
	 */
	public static List<ProvinceModel> provinceList;

	/**
	 * 读取 res/raw/address.xml 的文本
	 */
	public static String getRawAddress(Context context) {
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.address), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line ends, so a newline is appended back. On an IOException, the
				// text read so far is returned.
				text.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text.toString();
	}

	/**
	 * 解析省市县，结果放在 provinceList
	 */
	public static void analysisXML(String xml) throws XmlPullParserException {
		// The list is assigned before parsing starts, so a parse error leaves a partly filled list
		// in provinceList.
		provinceList = new ArrayList<ProvinceModel>();
		ProvinceModel province = null;
		CityModel city = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		try {
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				// Only start tags are used; each element's name attribute becomes the model's
				// name, and a missing attribute gives null.
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getAttributeValue(null, "name");
				// Nesting comes from order: a city attaches to the last province seen and a county
				// to the last city. For example, province A, then city B, then county C puts C
				// under B under A. A city before any province, or a county before any city, throws
				// NullPointerException.
				if ("province".equals(parser.getName())) {
					province = new ProvinceModel();
					province.setProvince(name);
					province.setCity_list(new ArrayList<CityModel>());
					provinceList.add(province);
				} else if ("city".equals(parser.getName())) {
					city = new CityModel();
					city.setCity(name);
					city.setCounty_list(new ArrayList<CountyModel>());
					province.getCity_list().add(city);
				} else if ("county".equals(parser.getName())) {
					CountyModel county = new CountyModel();
					county.setCounty(name);
					city.getCounty_list().add(county);
				}
			}
		} catch (IOException e) {
			// An IOException from next() is rewrapped so the method declares only
			// XmlPullParserException; only the message is carried over.
			throw new XmlPullParserException(e.getMessage());
		}
	}
}
