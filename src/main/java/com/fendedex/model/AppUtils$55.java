package com.fendedex.model;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

final class AppUtils$55 extends TypeToken<TreeMap<String,String>>{
	
}
