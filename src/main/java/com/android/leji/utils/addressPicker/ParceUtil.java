/*
 * Turns a JSON reply into a three-level region list of provinces, each holding its cities, each
 * holding its counties. The reply is parsed only when its code field is "40001"; any other code
 * gives back the empty list. Parsing walks data.treeNodeList, turns each level's children array
 * into the next level, and tags every child with its parent's id.
 */
package com.android.leji.utils.addressPicker;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParceUtil {

    /**
     * Json字符串转为对象
     */
    public static ArrayList<Province> parceJson(String json) {
        ArrayList<Province> list=new ArrayList<Province>();
        try {

            JSONObject obj=new JSONObject(json);
            String code=obj.getString("code");
            if(code.equals("40001")){
                String data=obj.getString("data");
                // The data field is parsed as its own JSON object, which must hold the
                // treeNodeList array.
                JSONObject obj1=new JSONObject(data);
                JSONArray treeNodeList=obj1.getJSONArray("treeNodeList");
                // For example, one province node whose children are two cities, the first with
                // three county children, gives a list of size 1. That province holds two cities,
                // and the first city's three counties all carry that city's id.
                for(int i=0;i<treeNodeList.length();i++){
                    JSONObject obj2=treeNodeList.getJSONObject(i);
                    String id=obj2.getString("id");
                    String provinceName=obj2.getString("name");
                    Province province= new Province(id,provinceName);
                    // getJSONArray requires a children array at both the province and city levels;
                    // an empty array is allowed, but a missing key throws.
                    JSONArray city=obj2.getJSONArray("children");
                    List<City> cities=new ArrayList<City>();
                    for(int k=0;k<city.length();k++){
                        JSONObject obj3=city.getJSONObject(k);
                        String cityId=obj3.getString("id");
                        String cityName=obj3.getString("name");
                        City _city=new City(cityId,cityName);
                        _city.setProvinceId(id);
                        JSONArray country=obj3.getJSONArray("children");
                        List<County> counties=new ArrayList<County>();
                        for(int l=0;l<country.length();l++){
                            JSONObject obj4=country.getJSONObject(l);
                            String countryId=obj4.getString("id");
                            String countryName=obj4.getString("name");
                            County county=new County(countryId,countryName);
                            county.setCityId(cityId);
                            counties.add(county);
                        }
                        _city.setCounties(counties);
                        cities.add(_city);
                    }
                    province.setCities(cities);
                    list.add(province);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any missing key or wrong type anywhere discards everything built so far. Callers
            // therefore get either the whole tree or an empty list, never part of it.
            list.clear();
        }
        return list;
    }
}
