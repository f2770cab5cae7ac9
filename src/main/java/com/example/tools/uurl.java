/*
 * Holds the app's server base addresses and short constants for the GET and POST modes passed to
 * HttpSender.
 */
package com.example.tools;

import com.vallelia.IdoHttpUtil.HttpSender;

/**
 * 项目用到的URL链接属性，在这里设置
 */
public class uurl {
	public static String APPString = "http://m.appserver.example/home2";
	public static String LOGOString = "http://203.0.113.10/";

	public static final HttpSender.HttpMode MODEG = HttpSender.HttpMode.Get;
	public static final HttpSender.HttpMode MODEP = HttpSender.HttpMode.Post;

}
