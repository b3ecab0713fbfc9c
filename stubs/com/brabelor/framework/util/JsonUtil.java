// Stand-in for the framework's JSON helper: hands the work on to Gson.
package com.brabelor.framework.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {
	private static final Gson GSON = new Gson();

	public static String toString(Object obj) {
		return GSON.toJson(obj);
	}

	public static Object toBean(String json, Class<?> cls) {
		return GSON.fromJson(json, cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> toList(String json, Class<T> cls) {
		return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
	}
}
