/*
 * Second step of a province, city and county picker. It takes the province index from the intent
 * and lists that province's cities from the static XmlPullUtil.provinceList. Tapping a city opens
 * CountyActivity with both indices and the names gathered so far. A 250 result from CountyActivity
 * is passed straight back to this screen's caller.
 */
package com.example.all_know;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.CityAdapter;
import com.example.app.BaseActivity;
import com.example.enity.CityModel;
import com.example.tools.XmlPullUtil;

import java.util.List;

public class CityActivity extends BaseActivity {
	private ListView province_list;
	private List<CityModel> city_list;

	private CityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_province);
		initTitleIcon("城市选择", R.drawable.app_title_back, 0);
		initTitleText("", "");
		Intent i = getIntent();
		// A missing extra defaults to 0, which shows the first province's cities.
		final int provinceIndex = i.getIntExtra("citylist", 0);
		final String name = i.getStringExtra("name");
		// provinceList must already hold the parsed data, and provinceIndex must be within its
		// size.
		city_list = XmlPullUtil.provinceList.get(provinceIndex).getCity_list();

		province_list = (ListView) findViewById(R.id.province_list);
		adapter= new CityAdapter(this, city_list);
		province_list.setAdapter(adapter);
		province_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(CityActivity.this, CountyActivity.class);
				i.putExtra("citylist", provinceIndex);
				i.putExtra("countylist", position);
				// For province "A" and city "B", name becomes "AB", name2 "B" and name1 "A".
				i.putExtra("name", name + city_list.get(position).getCity());
				i.putExtra("name2", city_list.get(position).getCity());
				i.putExtra("name1", name);
				startActivityForResult(i, 250);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 250 && resultCode == 250){
			// Forwarding data unchanged keeps the chosen county's names for the caller.
			setResult(250, data);
			finish();
		}
	}
}
