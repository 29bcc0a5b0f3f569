/*
 * Stand-in for the app's backend logic: the api.php endpoints the app calls, working on in-memory
 * state seeded from seed.json (drivers, passengers, orders, messages, balance records, lines).
 * Request values come AES-encrypted in "args" (key and IV from Const); answers are the JSON the
 * app's beans read, code 200 on success.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.duodadasj.network.Const;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] USER_FIELDS = {"id", "username", "account", "mobile", "openid", "sex", "age",
            "avatar", "realname", "carnumber", "fr", "lng", "lat", "tid", "join_time", "start_time", "end_time",
            "type", "is_belong_name", "car_make", "car_color", "car_type_brand", "trid_2", "car_address",
            "listens_state", "car_join_time"};
    private static final String[] HIDDEN = {"password", "certified", "icard", "docs", "device", "device_number",
            "online_since", "online_ms", "online_day", "rate_sum", "rate_count"};
    private static final String[] DOCS = {"avatar", "shenfenzheng", "shenfenzheng_2", "jiashizheng", "jiashizheng_2",
            "xingshizheng", "xingshizheng_2", "yunying_zheng", "baoxian_zheng"};

    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> balance = new ArrayList<>();
    private final List<JsonObject> lines = new ArrayList<>();
    private final List<JsonObject> offers = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final JsonObject titles;
    private final JsonObject agreements;
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, double[]> positions = new HashMap<>();
    private final Map<String, Double> odometer = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 5000;

    static JsonObject loadSeed() throws java.io.IOException {
        InputStream in = Backend.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/java/stub/backend/seed.json"));
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    Backend(JsonObject seed) {
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            complete(d);
            if ("1".equals(str(d, "fr"))) {
                d.addProperty("online_since", now);
            }
            drivers.put(str(d, "id"), d);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String addtime = time(now - days(o, "days_ago"));
            o.addProperty("addtime", addtime);
            o.addProperty("yuyueche_departtime", o.has("depart_days")
                    ? time(now + days(o, "depart_days")).substring(0, 16) : addtime.substring(0, 16));
            o.remove("days_ago");
            o.remove("depart_days");
            defaults(o);
            if (!str(o, "driver_id").isEmpty()) {
                o.addProperty("taken_time", addtime);
                if ("7".equals(str(o, "state")) || "8".equals(str(o, "state"))) {
                    o.addProperty("pay_time", addtime);
                }
                offer(str(o, "driver_id"), o, true, addtime);
            }
            orders.put(str(o, "id"), o);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            messages.add(dated(e.getAsJsonObject(), "addtime", now));
        }
        for (JsonElement e : seed.getAsJsonArray("balance")) {
            balance.add(dated(e.getAsJsonObject(), "add_time", now));
        }
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            l.addProperty("id", newId());
            lines.add(l);
        }
        titles = seed.getAsJsonObject("titles");
        agreements = seed.getAsJsonObject("agreements");
        List<JsonObject> people = new ArrayList<>(drivers.values());
        people.addAll(users.values());
        for (JsonObject p : people) {
            String avatar = str(p, "avatar");
            if (!avatar.isEmpty() && !files.containsKey(avatar)) {
                files.put(avatar, placeholder(avatar.hashCode() | 0xff404040));
            }
        }
    }

    // ---- entry points for the server ----

    synchronized JsonObject call(String name, Map<String, String> params, Map<String, byte[]> upload) {
        JsonObject a = new JsonObject();
        try {
            if (params.containsKey("args")) {
                a = decrypt(params.get("args"));
            }
        } catch (Exception e) {
            return fail("参数错误");
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("args") && !a.has(p.getKey())) {
                a.addProperty(p.getKey(), p.getValue());
            }
        }
        switch (name) {
            case "driver/driver_login": return login(a);
            case "driver/driver_details": return driverDetails(a);
            case "user/sendsms": return sendSms(a);
            case "driver/driver_reg_one": return registerOne(a);
            case "driver/driver_reg_two": return registerTwo(a);
            case "driver/forget_password": return forgetPassword(a);
            case "driver/update_pw_one_ma": return modifyPassword(a);
            case "driver/file_uploads": return upload(upload);
            case "driver/listens": return listens(a);
            case "driver/testing": return testing(a);
            case "driver/get_out_car": return getOutCar(a);
            case "driver/pi_ordercar_list": return newOrders(a);
            case "driver/driver_order_taking": return takeOrder(a);
            case "driver/qi_order": return abandonOrder(a);
            case "user/order_details": return orderDetails(a);
            case "driver/come_destination": return progress(a, "1", "2", "已到达乘客起点");
            case "driver/come_meet_user": return progress(a, "2", "3", "已接到乘客，开始行程");
            case "driver/come_end_address": return arriveEnd(a);
            case "user/ping_lun": return evaluate(a);
            case "driver/score": return score(a);
            case "driver/turnover_rate": return turnoverRate(a);
            case "driver/update_driver_info": return updateInfo(a);
            case "user/money_water": return moneyWater(a);
            case "driver/cash_withdrawal2": return withdraw(a);
            case "driver/push_list": return pushList(a);
            case "driver/many_title": return manyTitle(a);
            case "driver/feed_back": return feedBack(a);
            case "driver/add_kua_address2": return addLine(a);
            case "driver/sel_kua_address": return listLines(a);
            case "driver/del_kua_address": return deleteLine(a);
            case "driver/driver_dai_order": return pendingOrders(a);
            case "driver/driver_group_order": return orderHistory(a);
            case "driver/qrcode": return qrcode(a);
            case "driver/system": return agreement(a);
            case "driver/save_lat": return saveLocation(a);
            default: return result(404, "接口不存在", null);
        }
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized void locationMessage(String text) {
        try {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            move(str(m, "driver_id"), str(m, "lat"), str(m, "lng"), str(m, "head"));
        } catch (RuntimeException e) {
            System.out.println("[backend] bad location message: " + text);
        }
    }

    synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    synchronized double[] position(String driverId) {
        return positions.get(driverId);
    }

    synchronized String order(String id) {
        return orders.containsKey(id) ? GSON.toJson(orders.get(id)) : null;
    }

    synchronized String feedback() {
        return GSON.toJson(feedback);
    }

    synchronized String addOrder(JsonObject o) {
        String id = newId();
        o.addProperty("id", id);
        o.addProperty("state", "0");
        o.addProperty("driver_id", "");
        String now = time(System.currentTimeMillis());
        o.addProperty("addtime", now);
        if (str(o, "yuyueche_departtime").isEmpty()) {
            o.addProperty("yuyueche_departtime", now.substring(0, 16));
        }
        defaults(o);
        orders.put(id, o);
        return id;
    }

    synchronized boolean pay(String id) {
        JsonObject o = orders.get(id);
        if (o == null || !("4".equals(str(o, "state")) || "6".equals(str(o, "state")))) {
            return false;
        }
        String now = time(System.currentTimeMillis());
        o.addProperty("state", "7");
        o.addProperty("pay_time", now);
        JsonObject d = drivers.get(str(o, "driver_id"));
        double price = num(str(o, "price"));
        d.addProperty("account", money(num(str(d, "account")) + price));
        addBalance(str(d, "id"), "+", price, "订单收入");
        addMessage(str(d, "id"), "2", "乘客已支付", "订单" + id + "乘客已支付" + money(price) + "元，已计入余额");
        return true;
    }

    // ---- account ----

    private JsonObject login(JsonObject a) {
        JsonObject d = driverByMobile(str(a, "mobile"));
        if (d == null) {
            return fail("该手机号未注册");
        }
        if (!str(d, "password").equals(str(a, "password"))) {
            return fail("密码错误");
        }
        d.addProperty("device", str(a, "device"));
        d.addProperty("device_number", str(a, "device_number"));
        if (!"1".equals(str(d, "certified"))) {
            return result(9000, "请先完成司机认证", userView(d));
        }
        return ok("登录成功", userView(d));
    }

    private JsonObject driverDetails(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        return d == null ? fail("司机不存在") : ok("获取成功", userView(d));
    }

    private JsonObject sendSms(JsonObject a) {
        String mobile = str(a, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        int digits = 4 + random.nextInt(3);
        String code = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
        sms.put(mobile, code);
        System.out.println("[sms] to " + mobile + ": 您的验证码是" + code);
        return ok("验证码已发送", null);
    }

    private boolean smsMatches(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) {
            return false;
        }
        sms.remove(mobile);
        return true;
    }

    private JsonObject registerOne(JsonObject a) {
        String mobile = str(a, "mob");
        String type = str(a, "type");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail("司机类型不正确");
        }
        if (str(a, "password").isEmpty()) {
            return fail("请输入密码");
        }
        if (driverByMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!smsMatches(mobile, str(a, "code"))) {
            return fail("验证码错误");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", newId());
        d.addProperty("mobile", mobile);
        d.addProperty("password", str(a, "password"));
        d.addProperty("type", type);
        d.addProperty("certified", "0");
        d.addProperty("username", "司机" + mobile.substring(7));
        d.addProperty("lat", str(a, "lat"));
        d.addProperty("lng", str(a, "lng"));
        d.addProperty("device_number", str(a, "device_number"));
        d.addProperty("join_time", time(System.currentTimeMillis()));
        complete(d);
        drivers.put(str(d, "id"), d);
        return ok("注册成功，请完成认证", userView(d));
    }

    private JsonObject registerTwo(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        if (d == null) {
            return fail("司机不存在");
        }
        if ("1".equals(str(d, "certified"))) {
            return fail("您已通过认证");
        }
        List<String> docs = new ArrayList<>();
        Collections.addAll(docs, DOCS);
        if ("2".equals(str(d, "type"))) {
            docs.add("zige_zheng");
        }
        for (String key : docs) {
            if (!files.containsKey(str(a, key))) {
                return fail("请上传全部证件照片");
            }
        }
        for (String key : new String[]{"realname", "car_make", "car_type_brand", "car_color"}) {
            if (str(a, key).isEmpty()) {
                return fail("请填写完整的认证资料");
            }
        }
        if (!idCardValid(str(a, "icard"))) {
            return fail("身份证号码不正确");
        }
        if ("2".equals(str(d, "type")) && linesOf(str(d, "id")).isEmpty()) {
            return fail("请设置城际路线");
        }
        JsonObject paths = new JsonObject();
        for (String key : docs) {
            paths.addProperty(key, str(a, key));
        }
        d.add("docs", paths);
        for (String key : new String[]{"realname", "avatar", "icard", "car_make", "car_type_brand", "car_color"}) {
            d.addProperty(key, str(a, key));
        }
        if (!str(a, "lat").isEmpty()) {
            d.addProperty("lat", str(a, "lat"));
            d.addProperty("lng", str(a, "lng"));
        }
        d.addProperty("certified", "1");
        d.addProperty("car_join_time", time(System.currentTimeMillis()));
        return ok("认证资料已提交并审核通过", null);
    }

    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private JsonObject forgetPassword(JsonObject a) {
        JsonObject d = driverByMobile(str(a, "mobile"));
        if (d == null) {
            return fail("该手机号未注册");
        }
        if (str(a, "password").isEmpty()) {
            return fail("请输入密码");
        }
        if (!smsMatches(str(a, "mobile"), str(a, "code"))) {
            return fail("验证码错误");
        }
        d.addProperty("password", str(a, "password"));
        return ok("密码重置成功", null);
    }

    /** userid, "old_password" and the new "password". */
    private JsonObject modifyPassword(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        if (d == null) {
            return fail("司机不存在");
        }
        if (str(a, "password").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!str(d, "password").equals(str(a, "old_password"))) {
            return fail("原密码错误");
        }
        d.addProperty("password", str(a, "password"));
        return ok("密码修改成功", null);
    }

    private JsonObject upload(Map<String, byte[]> upload) {
        if (upload.isEmpty()) {
            return fail("请选择图片");
        }
        Map.Entry<String, byte[]> f = upload.entrySet().iterator().next();
        String name = f.getKey().toLowerCase();
        String ext = name.endsWith(".png") ? ".png" : ".jpg";
        String path = "uploads/" + newId() + ext;
        files.put(path, f.getValue());
        return ok("上传成功", new com.google.gson.JsonPrimitive(path));
    }

    private JsonObject updateInfo(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        if (d == null) {
            return fail("司机不存在");
        }
        boolean changed = false;
        for (String key : new String[]{"sex", "age", "avatar", "username"}) {
            if (a.has(key)) {
                d.addProperty(key, str(a, key));
                changed = true;
            }
        }
        return changed ? ok("修改成功", null) : fail("没有要修改的内容");
    }

    private JsonObject qrcode(JsonObject a) {
        JsonObject d = drivers.get(str(a, "driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(Const.BASE + "?driver_id=" + str(d, "id"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            String path = "uploads/qrcode_" + str(d, "id") + ".png";
            files.put(path, png(img));
            return ok("获取成功", new com.google.gson.JsonPrimitive(path));
        } catch (Exception e) {
            return fail("二维码生成失败");
        }
    }

    private JsonObject agreement(JsonObject a) {
        JsonObject text = agreements.getAsJsonObject(str(a, "type"));
        if (text == null) {
            return fail("协议不存在");
        }
        JsonObject x = text.deepCopy();
        x.addProperty("id", str(a, "type"));
        return ok("获取成功", x);
    }

    // ---- working state: online, listening, location ----

    private JsonObject listens(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        String type = str(a, "type");
        if (d == null) {
            return fail("司机不存在");
        }
        if (!type.matches("[123]")) {
            return fail("听单模式不正确");
        }
        String start = hhmm(str(a, "start_time"));
        String end = hhmm(str(a, "end_time"));
        if (!"1".equals(type) && (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d"))) {
            return fail("请选择开始和结束时间");
        }
        d.addProperty("listens_state", type);
        if (!"1".equals(type)) {
            d.addProperty("start_time", start);
            d.addProperty("end_time", end);
        }
        return ok("设置成功", null);
    }

    private JsonObject testing(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        if (d == null || !"1".equals(str(d, "certified"))) {
            return fail("账号未认证，无法听单");
        }
        return "1".equals(str(d, "fr")) ? ok("听单正常", null) : fail("当前未出车，无法听单");
    }

    private JsonObject getOutCar(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        if (d == null || !"1".equals(str(d, "certified"))) {
            return fail("账号未认证");
        }
        if ("1".equals(str(a, "type"))) {
            if (!"1".equals(str(d, "fr"))) {
                d.addProperty("fr", "1");
                d.addProperty("online_since", System.currentTimeMillis());
            }
            return ok("出车成功，开始听单", null);
        }
        if ("1".equals(str(d, "fr"))) {
            d.addProperty("online_ms", onlineToday(d));
            d.addProperty("online_day", time(System.currentTimeMillis()).substring(0, 10));
            d.addProperty("fr", "0");
        }
        return ok("收车成功", null);
    }

    private long onlineToday(JsonObject d) {
        long now = System.currentTimeMillis();
        String today = time(now).substring(0, 10);
        long total = today.equals(str(d, "online_day")) ? d.get("online_ms").getAsLong() : 0;
        if ("1".equals(str(d, "fr")) && d.has("online_since")) {
            total += now - Math.max(parse(today + " 00:00:00"), d.get("online_since").getAsLong());
        }
        return total;
    }

    private JsonObject saveLocation(JsonObject a) {
        if (!drivers.containsKey(str(a, "userid"))) {
            return fail("司机不存在");
        }
        move(str(a, "userid"), str(a, "lat"), str(a, "lng"), str(a, "car_head"));
        return ok("位置已更新", null);
    }

    private void move(String id, String lat, String lng, String head) {
        JsonObject d = drivers.get(id);
        if (d == null || lat.isEmpty() || lng.isEmpty()) {
            return;
        }
        double[] p = {num(lat), num(lng), num(head)};
        double[] prev = positions.get(id);
        if (prev != null) {
            odometer.put(id, odometer(id) + km(prev[0], prev[1], p[0], p[1]));
        }
        positions.put(id, p);
        d.addProperty("lat", lat);
        d.addProperty("lng", lng);
    }

    private double odometer(String id) {
        return odometer.containsKey(id) ? odometer.get(id) : 0;
    }

    // ---- orders ----

    private JsonObject newOrders(JsonObject a) {
        JsonObject d = drivers.get(str(a, "driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if ("0".equals(str(o, "state")) && !"1".equals(str(o, "car_type")) && !declined(str(d, "id"), str(o, "id"))
                    && listensTo(d, o) && onLine(str(d, "id"), o)) {
                found.add(o);
            }
        }
        sortNewest(found, "addtime");
        return ok("获取成功", page(found, a, str(d, "id")));
    }

    private boolean listensTo(JsonObject d, JsonObject o) {
        String mode = str(d, "listens_state");
        String timeType = str(o, "time_type");
        if ("1".equals(timeType) || mode.isEmpty()) {
            return !"2".equals(mode);
        }
        if ("1".equals(mode)) {
            return false;
        }
        String start = str(d, "start_time");
        String end = str(d, "end_time");
        String when = str(o, "yuyueche_departtime");
        String t = when.length() >= 16 ? when.substring(11, 16) : "";
        if (start.isEmpty() || end.isEmpty()) {
            return true;
        }
        return start.compareTo(end) <= 0 ? t.compareTo(start) >= 0 && t.compareTo(end) <= 0
                : t.compareTo(start) >= 0 || t.compareTo(end) <= 0;
    }

    private boolean onLine(String driverId, JsonObject o) {
        List<JsonObject> mine = linesOf(driverId);
        for (JsonObject l : mine) {
            if (str(o, "departure").contains(str(l, "start_place")) && str(o, "destination").contains(str(l, "end_place"))) {
                return true;
            }
        }
        return mine.isEmpty();
    }

    private boolean declined(String driverId, String orderId) {
        for (JsonObject f : offers) {
            if (driverId.equals(str(f, "driver_id")) && orderId.equals(str(f, "oid")) && !f.get("taken").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private JsonObject takeOrder(JsonObject a) {
        JsonObject d = drivers.get(str(a, "driver_id"));
        JsonObject o = orders.get(str(a, "id"));
        if (d == null || !"1".equals(str(d, "certified"))) {
            return fail("账号未认证，不能接单");
        }
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"0".equals(str(o, "state"))) {
            return fail("手慢了，订单已被抢走");
        }
        if ("1".equals(str(d, "type")) != "1".equals(str(o, "car_type"))) {
            return fail("该订单不属于您的服务类型");
        }
        String now = time(System.currentTimeMillis());
        o.addProperty("state", "1");
        o.addProperty("driver_id", str(d, "id"));
        o.addProperty("taken_time", now);
        offer(str(d, "id"), o, true, now);
        addMessage(str(d, "id"), "2", "抢单成功", "您已接到订单：" + str(o, "departure") + "→" + str(o, "destination") + "，请尽快前往乘客起点");
        return ok("抢单成功", orderView(o, str(d, "id")));
    }

    private JsonObject abandonOrder(JsonObject a) {
        String driverId = str(a, "driver_id");
        JsonObject o = orders.get(str(a, "belong_id"));
        if (!drivers.containsKey(driverId) || o == null) {
            return fail("订单不存在");
        }
        if ("0".equals(str(o, "state"))) {
            if (!declined(driverId, str(o, "id"))) {
                offer(driverId, o, false, time(System.currentTimeMillis()));
            }
            return ok("已放弃该订单", null);
        }
        if ("1".equals(str(o, "state")) && driverId.equals(str(o, "driver_id"))) {
            o.addProperty("state", "0");
            o.addProperty("driver_id", "");
            o.remove("taken_time");
            for (JsonObject f : offers) {
                if (driverId.equals(str(f, "driver_id")) && str(o, "id").equals(str(f, "oid"))) {
                    f.addProperty("taken", false);
                }
            }
            return ok("已放弃该订单", null);
        }
        return fail("订单已在进行中，不能放弃");
    }

    private JsonObject orderDetails(JsonObject a) {
        JsonObject o = orders.get(str(a, "oid"));
        String viewer = str(a, "userid");
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"0".equals(str(o, "state")) && !viewer.equals(str(o, "driver_id"))) {
            return fail("该订单已被其他司机接单");
        }
        return ok("获取成功", orderView(o, viewer));
    }

    private JsonObject progress(JsonObject a, String from, String to, String message) {
        JsonObject o = orders.get(str(a, "oid"));
        String driverId = str(a, "driver_id");
        if (o == null || !driverId.equals(str(o, "driver_id"))) {
            return fail("订单不存在");
        }
        if (!from.equals(str(o, "state"))) {
            return fail("订单状态已变化，请刷新");
        }
        o.addProperty("state", to);
        if ("3".equals(to)) {
            o.addProperty("odo_start", odometer(driverId));
        }
        return ok(message, null);
    }

    /** Ends the trip: mileage from the reported positions, fare recounted if the car stopped away from the destination. */
    private JsonObject arriveEnd(JsonObject a) {
        JsonObject o = orders.get(str(a, "oid"));
        String driverId = str(a, "driver_id");
        if (o == null || !driverId.equals(str(o, "driver_id"))) {
            return fail("订单不存在");
        }
        if (!"3".equals(str(o, "state"))) {
            return fail("订单状态已变化，请刷新");
        }
        double planned = km(num(str(o, "departure_lat")), num(str(o, "departure_lng")),
                num(str(o, "destination_lat")), num(str(o, "destination_lng")));
        double driven = odometer(driverId) - (o.has("odo_start") ? o.get("odo_start").getAsDouble() : 0);
        double[] p = positions.get(driverId);
        boolean atEnd = p == null
                || km(p[0], p[1], num(str(o, "destination_lat")), num(str(o, "destination_lng"))) < 0.5;
        double mileage = driven > 0.05 ? driven : planned;
        if (!atEnd && "1".equals(str(o, "car_type"))) {
            o.addProperty("price", money(8 + Math.max(0, mileage - 3) * 2));
        }
        o.addProperty("state", "4");
        o.addProperty("totalmile", String.format("%.1f", mileage));
        addMessage(driverId, "2", "行程结束", "订单" + str(o, "id") + "已到达目的地，费用" + str(o, "price") + "元，等待乘客支付");
        JsonObject r = new JsonObject();
        r.addProperty("price", str(o, "price"));
        r.addProperty("is_come_end_address", atEnd ? "1" : "0");
        r.addProperty("totalmile", str(o, "totalmile"));
        return ok("已到达目的地", r);
    }

    private JsonObject evaluate(JsonObject a) {
        JsonObject o = orders.get(str(a, "oid"));
        int star = (int) num(str(a, "star"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"7".equals(str(o, "state")) && !"8".equals(str(o, "state"))) {
            return fail("订单尚未完成，暂不能评价");
        }
        if (o.get("driver_ping").getAsInt() == 1) {
            return fail("该订单已评价");
        }
        if (star < 1 || star > 5) {
            return fail("请先选择评价等级");
        }
        o.addProperty("driver_ping", 1);
        o.addProperty("driver_star", star);
        o.addProperty("driver_comment", str(a, "title"));
        JsonObject u = users.get(str(o, "user_id"));
        if (u != null) {
            int count = u.has("rate_count") ? u.get("rate_count").getAsInt() : 0;
            int sum = u.has("rate_sum") ? u.get("rate_sum").getAsInt() : 0;
            u.addProperty("rate_count", count + 1);
            u.addProperty("rate_sum", sum + star);
            u.addProperty("star", Math.round((sum + star) / (float) (count + 1)));
        }
        return ok("评价成功", null);
    }

    private JsonObject pendingOrders(JsonObject a) {
        JsonObject d = drivers.get(str(a, "driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        String id = str(d, "id");
        String today = time(System.currentTimeMillis()).substring(0, 10);
        List<JsonObject> pending = new ArrayList<>();
        int count = 0;
        double income = 0;
        for (JsonObject o : orders.values()) {
            if (!id.equals(str(o, "driver_id"))) {
                continue;
            }
            if (str(o, "state").matches("[12346]")) {
                pending.add(o);
            }
            if (str(o, "taken_time").startsWith(today) && !"9".equals(str(o, "state"))) {
                count++;
            }
            if (str(o, "pay_time").startsWith(today)) {
                income += num(str(o, "price"));
            }
        }
        sortNewest(pending, "taken_time");
        JsonArray list = new JsonArray();
        for (JsonObject o : pending) {
            list.add(orderView(o, id));
        }
        JsonObject r = new JsonObject();
        r.addProperty("lv", String.valueOf(rate(id, "", "")));
        r.addProperty("count", String.valueOf(count));
        r.addProperty("total_price", money(income));
        r.add("long_time", duration(onlineToday(d)));
        r.add("list", list);
        return ok("获取成功", r);
    }

    private JsonObject orderHistory(JsonObject a) {
        String id = str(a, "driver_id");
        if (!drivers.containsKey(id)) {
            return fail("司机不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (id.equals(str(o, "driver_id"))) {
                mine.add(o);
            }
        }
        sortNewest(mine, "taken_time");
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject o : mine) {
            String month = str(o, "taken_time").substring(0, 7);
            if (group == null || !month.equals(str(group, "group_time"))) {
                group = new JsonObject();
                group.addProperty("group_time", month);
                group.addProperty("group_time2", month.substring(0, 4) + "年" + month.substring(5) + "月");
                group.add("list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(orderView(o, id));
        }
        return ok("获取成功", groups);
    }

    private JsonObject orderView(JsonObject o, String viewer) {
        JsonObject v = o.deepCopy();
        JsonObject u = users.get(str(o, "user_id"));
        JsonObject user = u == null ? new JsonObject() : u.deepCopy();
        user.remove("rate_sum");
        user.remove("rate_count");
        if (!user.has("star")) {
            user.addProperty("star", 0);
        }
        v.add("user", user);
        double dist = km(num(str(o, "departure_lat")), num(str(o, "departure_lng")),
                num(str(o, "destination_lat")), num(str(o, "destination_lng")));
        JsonObject juli = new JsonObject();
        juli.addProperty("juli", String.format("%.1f", dist));
        juli.addProperty("price", str(o, "price"));
        juli.addProperty("time", String.valueOf(Math.round(dist / 40 * 60)));
        v.add("juli", juli);
        JsonObject d = drivers.get(viewer);
        double[] p = positions.get(viewer);
        if (p == null && d != null && !str(d, "lat").isEmpty()) {
            p = new double[]{num(str(d, "lat")), num(str(d, "lng"))};
        }
        if (p != null) {
            v.addProperty("departure_ju", Math.round(km(p[0], p[1],
                    num(str(o, "departure_lat")), num(str(o, "departure_lng"))) * 100) / 100.0);
        }
        return v;
    }

    private void offer(String driverId, JsonObject o, boolean taken, String when) {
        JsonObject f = new JsonObject();
        f.addProperty("driver_id", driverId);
        f.addProperty("oid", str(o, "id"));
        f.addProperty("time_type", str(o, "time_type"));
        f.addProperty("time", when);
        f.addProperty("taken", taken);
        offers.add(f);
    }

    // ---- figures ----

    /** Percentage of the orders offered to the driver that were taken (month "yyyy-MM" and time type optional). */
    private int rate(String driverId, String month, String timeType) {
        int all = 0;
        int taken = 0;
        for (JsonObject f : offers) {
            if (driverId.equals(str(f, "driver_id")) && str(f, "time").startsWith(month)
                    && (timeType.isEmpty() || timeType.equals(str(f, "time_type")))) {
                all++;
                taken += f.get("taken").getAsBoolean() ? 1 : 0;
            }
        }
        return all == 0 ? 0 : taken * 100 / all;
    }

    private JsonObject turnoverRate(JsonObject a) {
        if (!drivers.containsKey(str(a, "driver_id"))) {
            return fail("司机不存在");
        }
        String type = str(a, "type");
        return ok("获取成功", new com.google.gson.JsonPrimitive(rate(str(a, "driver_id"), month(a),
                "1".equals(type) || "2".equals(type) ? type : "")));
    }

    private JsonObject score(JsonObject a) {
        JsonObject d = drivers.get(str(a, "driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        String month = month(a);
        Set<String> days = new HashSet<>();
        int count = 0;
        double monthIncome = 0;
        double income = 0;
        for (JsonObject o : orders.values()) {
            if (!str(d, "id").equals(str(o, "driver_id"))) {
                continue;
            }
            if (str(o, "taken_time").startsWith(month) && !"9".equals(str(o, "state"))) {
                count++;
                days.add(str(o, "taken_time").substring(0, 10));
            }
            if (!str(o, "pay_time").isEmpty()) {
                income += num(str(o, "price"));
                if (str(o, "pay_time").startsWith(month)) {
                    monthIncome += num(str(o, "price"));
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("count_month", String.valueOf(days.size()));
        r.addProperty("count_zong", String.valueOf(count));
        r.addProperty("zong_price", money(income));
        r.addProperty("qiang_price", money(monthIncome));
        r.add("time_long", duration(System.currentTimeMillis() - parse(str(d, "join_time"))));
        return ok("获取成功", r);
    }

    private static String month(JsonObject a) {
        String m = str(a, "month");
        return str(a, "year") + "-" + (m.length() == 1 ? "0" + m : m);
    }

    private static JsonObject duration(long ms) {
        long s = Math.max(0, ms / 1000);
        JsonObject t = new JsonObject();
        t.addProperty("day", String.valueOf(s / 86400));
        t.addProperty("hour", String.valueOf(s / 3600 % 24));
        t.addProperty("min", String.valueOf(s / 60 % 60));
        t.addProperty("sec", String.valueOf(s % 60));
        return t;
    }

    // ---- wallet ----

    private JsonObject moneyWater(JsonObject a) {
        String id = a.has("userid") ? str(a, "userid") : str(a, "driver_id");
        if (!drivers.containsKey(id)) {
            return fail("司机不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : balance) {
            if (id.equals(str(b, "userid"))) {
                mine.add(b);
            }
        }
        sortNewest(mine, "add_time");
        return ok("获取成功", page(mine, a, null));
    }

    /** userid and the amount as "money". */
    private JsonObject withdraw(JsonObject a) {
        JsonObject d = drivers.get(str(a, "userid"));
        if (d == null) {
            return fail("司机不存在");
        }
        double amount = num(str(a, "money"));
        double account = num(str(d, "account"));
        if (amount <= 0) {
            return fail("请输入正确的提现金额");
        }
        if (amount > account + 1e-9) {
            return fail("余额不足");
        }
        d.addProperty("account", money(account - amount));
        addBalance(str(d, "id"), "-", amount, "提现到微信");
        return ok("提现申请已提交", null);
    }

    private void addBalance(String userId, String sign, double amount, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("userid", userId);
        b.addProperty("type_p", sign);
        b.addProperty("price", money(amount));
        b.addProperty("remark", remark);
        b.addProperty("add_time", time(System.currentTimeMillis()));
        balance.add(b);
    }

    // ---- messages, feedback, lines ----

    private JsonObject pushList(JsonObject a) {
        String id = str(a, "userid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messages) {
            if ((str(a, "type").isEmpty() || str(a, "type").equals(str(m, "type")))
                    && (id.equals(str(m, "userid")) || "0".equals(str(m, "userid")))) {
                found.add(m);
            }
        }
        sortNewest(found, "addtime");
        return ok("获取成功", page(found, a, null));
    }

    private void addMessage(String userId, String type, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("userid", userId);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("addtime", time(System.currentTimeMillis()));
        messages.add(m);
    }

    private JsonObject manyTitle(JsonObject a) {
        String list = titles.has(str(a, "type")) ? titles.get(str(a, "type")).getAsString() : null;
        if (list == null) {
            return fail("暂无内容");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", str(a, "type"));
        t.addProperty("tyle", str(a, "type"));
        t.addProperty("title", list);
        t.addProperty("star", "0");
        return ok("获取成功", t);
    }

    private JsonObject feedBack(JsonObject a) {
        if (str(a, "content").isEmpty()) {
            return fail("请选择内容");
        }
        JsonObject f = a.deepCopy();
        f.addProperty("addtime", time(System.currentTimeMillis()));
        feedback.add(f);
        System.out.println("[backend] feedback from " + str(a, "userid") + ": " + str(a, "content"));
        return ok("提交成功，感谢您的反馈", null);
    }

    private JsonObject addLine(JsonObject a) {
        String id = str(a, "userid");
        String start = str(a, "start_place");
        String end = str(a, "end_place");
        if (!drivers.containsKey(id)) {
            return fail("司机不存在");
        }
        if (start.isEmpty() || end.isEmpty() || start.equals(end)) {
            return fail("请选择不同的起点和终点");
        }
        for (JsonObject l : linesOf(id)) {
            if (start.equals(str(l, "start_place")) && end.equals(str(l, "end_place"))) {
                return fail("该线路已添加");
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", newId());
        l.addProperty("userid", id);
        l.addProperty("start_place", start);
        l.addProperty("end_place", end);
        lines.add(l);
        return ok("添加成功", l);
    }

    private JsonObject listLines(JsonObject a) {
        JsonArray r = new JsonArray();
        for (JsonObject l : linesOf(str(a, "userid"))) {
            r.add(l);
        }
        return ok("获取成功", r);
    }

    private JsonObject deleteLine(JsonObject a) {
        for (Iterator<JsonObject> it = lines.iterator(); it.hasNext(); ) {
            if (str(a, "id").equals(str(it.next(), "id"))) {
                it.remove();
                return ok("删除成功", null);
            }
        }
        return fail("线路不存在");
    }

    private List<JsonObject> linesOf(String driverId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject l : lines) {
            if (driverId.equals(str(l, "userid"))) {
                r.add(l);
            }
        }
        return r;
    }

    // ---- helpers ----

    private JsonObject driverByMobile(String mobile) {
        for (JsonObject d : drivers.values()) {
            if (mobile.equals(str(d, "mobile"))) {
                return d;
            }
        }
        return null;
    }

    private static void complete(JsonObject d) {
        for (String f : USER_FIELDS) {
            if (!d.has(f)) {
                d.addProperty(f, "fr".equals(f) ? "0" : "account".equals(f) ? "0.00" : "listens_state".equals(f) ? "1" : "");
            }
        }
        if (!d.has("star")) {
            d.addProperty("star", 5);
        }
    }

    private static void defaults(JsonObject o) {
        for (String f : new String[]{"is_pai", "driver_ping"}) {
            if (!o.has(f)) {
                o.addProperty(f, 0);
            }
        }
        if (!o.has("driver_id")) {
            o.addProperty("driver_id", "");
        }
    }

    private static JsonObject userView(JsonObject d) {
        JsonObject v = d.deepCopy();
        for (String f : HIDDEN) {
            v.remove(f);
        }
        return v;
    }

    private JsonArray page(List<JsonObject> all, JsonObject a, String viewer) {
        int page = Math.max(1, (int) num(str(a, "page").isEmpty() ? "1" : str(a, "page")));
        int size = Math.max(1, (int) num(str(a, "size").isEmpty() ? "10" : str(a, "size")));
        JsonArray r = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            r.add(viewer == null ? all.get(i) : orderView(all.get(i), viewer));
        }
        return r;
    }

    private static void sortNewest(List<JsonObject> list, final String timeKey) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return str(y, timeKey).compareTo(str(x, timeKey));
            }
        });
    }

    private JsonObject dated(JsonObject x, String key, long now) {
        x.addProperty(key, time(now - days(x, "days_ago")));
        x.remove("days_ago");
        if (!x.has("id")) {
            x.addProperty("id", newId());
        }
        return x;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long days(JsonObject o, String key) {
        return (long) (num(str(o, key)) * 86400000L);
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String hhmm(String s) {
        return s.matches("\\d:\\d\\d") ? "0" + s : s;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static long parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static JsonObject decrypt(String args) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Const.AESKEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Const.AESIV.getBytes(StandardCharsets.UTF_8)));
        byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(args.trim().replace(' ', '+')));
        return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] placeholder(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, rgb & 0xffffff);
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject result(int code, String message, JsonElement datas) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (code != 200 && code != 9000) {
            r.addProperty("error", message);
        }
        if (datas != null) {
            r.add("datas", datas);
        }
        return r;
    }

    private static JsonObject ok(String message, JsonElement datas) {
        return result(200, message, datas);
    }

    private static JsonObject fail(String message) {
        return result(201, message, null);
    }
}
