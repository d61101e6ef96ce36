package com.fendedex.model;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

/** The type of a map of strings sorted by key, for Gson. */
final class StringMapType extends TypeToken<TreeMap<String,String>>{

}
