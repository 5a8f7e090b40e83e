/*
 * Part of the backend replacement (see Backend.java): the home screen's personal menu and each
 * user's messages. Reference data comes from data.json ("home"): the menu ids per user mobile
 * ("*" for everyone else), the message types that count as system messages, and the seed
 * messages. A message that is read or deleted stays so for the run.
 */
package eleccard.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Home {

    /** mess_status of a message that has been read; any other status is unread. */
    private static final String READ = "2";

    private final JsonObject menus;
    private final Set<String> systemTypes = new HashSet<>();
    /** Each user's messages (MessageItemBean fields), keyed by mobile. */
    private final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();

    Home(Backend backend) {
        JsonObject home = backend.data("home");
        menus = home.getAsJsonObject("menus");
        for (JsonElement e : home.getAsJsonArray("systemTypes")) {
            systemTypes.add(e.getAsString());
        }
        for (Map<String, Object> row : Backend.rows(home.getAsJsonArray("messages"), backend.gson)) {
            String mobile = (String) row.remove("mobile");
            messages.computeIfAbsent(mobile, k -> new ArrayList<>()).add(row);
        }
        backend.route("rest/setup/getAppPersonMenu", this::menu);
        backend.route("message/qryMessageList", this::list);
        backend.route("message/readMessage", call -> {
            find(call).put("mess_status", READ);
            return null;
        });
        backend.route("message/deleteMessage", call -> {
            mine(call).remove(find(call));
            return null;
        });
    }

    /** MenuBean: the user's menu ids in the app's "id|id|..." form. */
    private Object menu(Backend.Call call) {
        String mobile = call.user().mobile;
        JsonArray ids = menus.getAsJsonArray(menus.has(mobile) ? mobile : "*");
        List<String> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(id.getAsString());
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("menuId", String.join("|", list));
        return bean;
    }

    /** MessageListBean: one page of the user's system ("0") or other ("1") messages, newest first. */
    private Object list(Backend.Call call) {
        String type = call.need("mess_type", "请选择消息类型");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new Backend.Fail("消息类型不正确");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : mine(call)) {
            if (systemTypes.contains(m.get("mess_type")) == "0".equals(type)) {
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.put("totle_count", READ.equals(m.get("mess_status")) ? "0" : "1");
                found.add(row);
            }
        }
        found.sort((a, b) -> ((String) b.get("create_date")).compareTo((String) a.get("create_date")));
        int page = Math.max(1, call.params.has("pageNumber") ? call.params.get("pageNumber").getAsInt() : 1);
        int size = call.params.has("pageSize") ? call.params.get("pageSize").getAsInt() : 10;
        if (size <= 0) {
            throw new Backend.Fail("每页条数不正确");
        }
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("total", String.valueOf(found.size()));
        bean.put("pageNumber", String.valueOf(page));
        bean.put("pageSize", String.valueOf(size));
        bean.put("rows", found.subList(from, Math.min(found.size(), from + size)));
        return bean;
    }

    private List<Map<String, Object>> mine(Backend.Call call) {
        return messages.computeIfAbsent(call.user().mobile, k -> new ArrayList<>());
    }

    /** The user's message named by mess_id; another user's or a deleted one is not found. */
    private Map<String, Object> find(Backend.Call call) {
        String id = call.need("mess_id", "请选择消息");
        for (Map<String, Object> m : mine(call)) {
            if (id.equals(m.get("mess_id"))) {
                return m;
            }
        }
        throw new Backend.Fail("消息不存在或已删除");
    }

    /** The user's messages as kept, for tests. */
    public List<Map<String, Object>> messagesOf(String mobile) {
        return messages.getOrDefault(mobile, new ArrayList<>());
    }
}
