/*
 * Final step of the province, city and county picker. It lists the counties of the chosen city and
 * returns the tapped one to its caller with result code 250. The county list is found by walking
 * XmlPullUtil.provinceList with the two indices passed in.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.CountyAdapter;
import com.example.app.BaseActivity;
import com.example.enity.CountyModel;
import com.example.tools.XmlPullUtil;

import java.util.List;

public class CountyActivity extends BaseActivity {
	private ListView province_list;
	private List<CountyModel> county_list;

	private CountyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_province);
		initTitleIcon("乡镇选择", R.drawable.app_title_back, 0);
		initTitleText("", "");
		Intent i = getIntent();
		// The "countylist" extra holds the tapped city's position and "citylist" holds the
		// province index. So countyIndex selects a city and cityIndex selects a province in the
		// lookup below.
		final int countyIndex = i.getIntExtra("countylist", 0);
		int cityIndex = i.getIntExtra("citylist", 0);
		final String name = i.getStringExtra("name");
		final String name1 = i.getStringExtra("name1");
		final String name2 = i.getStringExtra("name2");
		county_list = XmlPullUtil.provinceList.get(cityIndex).getCity_list().get(countyIndex).getCounty_list();

		province_list = (ListView) findViewById(R.id.province_list);
		adapter= new CountyAdapter(this, county_list);
		province_list.setAdapter(adapter);
		province_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent();
				String name3 = county_list.get(position).getCounty();
				// county joins the accumulated name with the county, e.g. "AB" + "C" gives "ABC";
				// name1 to name3 carry the three parts separately.
				i.putExtra("county",name + name3);
				i.putExtra("name1",name1);
				i.putExtra("name2", name2);
				i.putExtra("name3",name3);
				// Code 250 is the value CityActivity checks before it relays this intent upward.
				setResult(250, i);
				finish();
			}
		});
	}
}
