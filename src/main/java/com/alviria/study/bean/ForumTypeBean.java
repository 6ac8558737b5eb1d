/*
 * Forum type entry (id, name, colors) with a UI selection flag. handleResult turns a JSON array
 * string into a list of these entries, one per element, through the JSONObject constructor.
 * Exceptions inside it are logged and not rethrown, so the caller gets a list back, which may be
 * empty.
 */
package com.alviria.study.bean;

import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UI传值用,关系表类别维度--社区类别表--forum_type_id(对应表forum的forum_type_id)
 * 类别维度{"id":"8ff0adc9986ef0424ed226b9b6289568","name":"默认","colors":"","unid":1}
 * {"id":"0","name":"全部","colors":""},
 * 
 */
public class ForumTypeBean extends BaseBean {

	private static final long serialVersionUID = 3081829530933072814L;

	// 默认选择状态为false
	public String selected = "false";

	// colors is null,
	// itemCount =null,
	// topicLastPost = null,
	// id = 9e20d4dd7ae03dcb8ead308f3edbb966,
	// userFace = null,
	// topicId = null,
	// name = 其它
	// userName = null

	public String name;

	public String colors;

	/**
	 * Reads three keys with optString; any absent key becomes an empty string.
	 */
	public ForumTypeBean(JSONObject object) {
		id = object.optString("id");
		name = object.optString("name");
		colors = object.optString("colors");
	}

	/**
	 * Leaves name and colors null; selected still starts as "false".
	 */
	public ForumTypeBean() {
	}

	/**
	 * Always creates the list before parsing, so even a failed parse returns a list object.
	 */
	public static List<ForumTypeBean> handleResult(String data) {
		List<ForumTypeBean> list = new ArrayList<ForumTypeBean>();

		try {
			// When StringUtils.isBlank reports the text as blank, no parsing happens and the list
			// stays empty.
			if (!StringUtils.isBlank(data)) {
				JSONArray array = new JSONArray(data);

				JSONObject object = null;
				for (int i = 0; i < array.length(); i++) {
					// optJSONObject gives null for an element that is not an object. The
					// constructor then throws, and the catch below returns only the entries added
					// before that element.
					object = array.optJSONObject(i);
					list.add(new ForumTypeBean(object));
				}
			}
		} catch (Exception e) {
			// Malformed text makes new JSONArray throw before the loop runs, so nothing is added.
			Logger.e("ForumTypeBean", e.getMessage());
		}

		return list;
	}
}
