/*
 * Keeps app data in one private SharedPreferences file named by USER_SP, opened through the
 * application context, and reads and writes it by caller-chosen keys. Strings, ints and booleans
 * are stored directly; other objects and SquareLabelInfo lists become Gson JSON text, and string
 * maps become org.json JSONObject text. Each save opens a fresh editor, puts one value and calls
 * commit, which writes to storage before returning. Reads return a default for an absent key: 0,
 * an empty string, null, an empty map or an empty list, depending on the method. Callers normally
 * share one instance through getInstance.
 */
package com.alviria.study.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alviria.study.AppContext;
import com.alviria.study.bean.SquareLabelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferencesUtil {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SharedPreferencesUtil mInstance;
    private Context mContext;
    /**
     * 保存已登录个人信息用户信息
     */
    public final static String USER_SP = "userinfo";
    private SharedPreferences agPreferences;

    /**
     * Any instance opens the same file, so one built directly with this public constructor sees
     * the same data as the shared instance.
     */
    public SharedPreferencesUtil() {
        mContext = AppContext.getInstance();
        agPreferences = mContext.getSharedPreferences(
                USER_SP, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance() {
        if (null == mInstance) {
            // The second null test inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (SharedPreferencesUtil.class) {
                if (null == mInstance) {
                    mInstance = new SharedPreferencesUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存String
     */
    public void saveInfo(String key, String value) {
        SharedPreferences.Editor agShared = agPreferences.edit();
        agShared.putString(key, value);
        agShared.commit();
    }

    /**
     * 保存Int
     */
    public void saveInfo(String key, int value) {
        SharedPreferences.Editor agShared = agPreferences.edit();
        agShared.putInt(key, value);
        agShared.commit();
    }

    /**
     * 获取存入的int数据
     */
    public int getInfoInt(String key) {
        // An absent key reads as 0, so it cannot be told apart from a stored 0.
        return agPreferences.getInt(key, 0);
    }

    /**
     * 获取String
     */
    public String getInfo(String key) {
        return agPreferences.getString(key, "");
    }

    /**
     * 保存boolean
     */
    public void saveInfo(String key, boolean value) {
        SharedPreferences.Editor agShared = agPreferences.edit();
        agShared.putBoolean(key, value);
        agShared.commit();
    }

    /**
     * 获取boolean
     */
    public boolean getInfo(String key, boolean defaultValue) {
        return agPreferences.getBoolean(key, defaultValue);
    }


    /**
     * 实体类转String
     */
    public String getJsonStringByEntity(Object entity) {
        return new Gson().toJson(entity);
    }

    /**
     * String转实体
     */
    public Object getEntityByString(String jsonString, Class<?> cls) {
        return new Gson().fromJson(jsonString, cls);
    }

    /**
     * 保存实体类
     */
    public void saveInfo(String key, Object entity) {
        // Overload choice decides the stored form. A String argument picks the String overload and
        // is stored as is. A boxed Integer such as Integer.valueOf(5) matches this Object overload
        // first and is stored as the JSON text 5.
        SharedPreferences.Editor agShared = agPreferences.edit();
        agShared.putString(key, getJsonStringByEntity(entity));
        agShared.commit();
    }

    /**
     * 获取存储实体类
     *
     * @param key 键
     * @param cls 类型
     */
    public Object getInfo(String key, Class<?> cls) {
        String jsonString = agPreferences.getString(key, "");
        // An absent key and a stored empty string both return null here instead of reaching Gson.
        if (jsonString.equals(""))
            return null;
        return getEntityByString(jsonString, cls);
    }

    /**
     * 保存Map
     */
    public void saveMapInfo(String key, LinkedHashMap<String, String> map) {
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            try {
                jsonObject.put((String) entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences.Editor agShared = agPreferences.edit();
        agShared.putString(key, jsonObject.toString());
        agShared.commit();
    }

    public LinkedHashMap<String, String> getMapInfo(String key) {
        // For an absent key the empty string makes the JSONObject constructor throw, and the catch
        // then returns the empty map.
        String jsonObjectString = agPreferences.getString(key, "");
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectString);
            JSONArray keyJSONArray = jsonObject.names();
            // names() gives null for an object with no keys, which this check covers.
            if (keyJSONArray != null) {
                for (int i = 0; i < keyJSONArray.length(); i++) {
                    String name = (String) keyJSONArray.getString(i);
                    String value = (String) jsonObject.getString(name);
                    map.put(name, value);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return map;
    }

    /**
     * 保存 List的集合对象
     */
    public void setDataList(String tag, List<SquareLabelInfo> datalist) {
        // Null or empty input writes nothing, so an earlier list under the same tag stays in
        // place.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor agShared = agPreferences.edit();
        agShared.putString(tag, strJson);
        agShared.commit();
    }

    /**
     * 获取List的集合对象
     */
    public ArrayList<SquareLabelInfo> getDataList(String tag) {
        List<SquareLabelInfo> datalist = new ArrayList<SquareLabelInfo>();
        // Unlike the other reads, the default here is null, which is how an absent tag is
        // detected.
        String strJson = agPreferences.getString(tag, null);
        if (null == strJson) {
            return (ArrayList) datalist;
        }
        Gson gson = new Gson();
        // Gson builds an ArrayList when asked for a List type, which the cast on return relies on.
        datalist = gson.fromJson(strJson, new TypeToken<List<SquareLabelInfo>>() {
        }.getType());
        return (ArrayList) datalist;
    }

}
