/*
 * Lists provinces parsed from a bundled address XML and opens CityActivity for the one tapped,
 * passing its list position and name. When the city screen returns result 250, its data is passed
 * back to the caller and this screen closes.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.example.adapter.OnlyTextAdapter;
import com.example.app.BaseActivity;
import com.example.enity.ProvinceModel;
import com.example.tools.XmlPullUtil;

import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ProvinceActivity extends BaseActivity {

	private ListView province_list;
	private String AddressXML;
	private List<ProvinceModel> provinceList;
	private OnlyTextAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_province);
		initTitleIcon("省份选择", R.drawable.app_title_back, 0);
		initTitleText("", "");
		province_list = (ListView) findViewById(R.id.province_list);
		// initData must run before the adapter is built, because the adapter takes provinceList.
		initData();
		adapter = new OnlyTextAdapter(ProvinceActivity.this, provinceList);
		province_list.setAdapter(adapter);

		province_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ProvinceActivity.this,
						CityActivity.class);
				// The position is an index into the parsed list, so the list order must match what
				// CityActivity expects.
				intent.putExtra("citylist", position);
				intent.putExtra("name", provinceList.get(position)
						.getProvince());
				startActivityForResult(intent, 250);
			}
		});
	}

	/**
	 * 从本地的xml中取数据，并解释成数据列表
	 */
	public void initData() {
		AddressXML = XmlPullUtil.getRawAddress(this);
		try {
			XmlPullUtil.analysisXML(AddressXML);
			// analysisXML fills XmlPullUtil.provinceList; if parsing throws, provinceList keeps
			// its earlier value.
			provinceList = XmlPullUtil.provinceList;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The city data is forwarded unchanged.
		if (requestCode == 250 && resultCode == 250) {
			setResult(250, data);
			finish();
		}
	}
}
