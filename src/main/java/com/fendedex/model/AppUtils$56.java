package com.fendedex.model;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

final class AppUtils$56 extends TypeToken<TreeMap<String,String>>{
	
}
