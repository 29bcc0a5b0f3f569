/*
 * Checks the standalone rules: phone number and empty-string tests, map to JSON conversion, ID
 * number validation, and login persistence. It runs on the plain Robolectric runner, with no login
 * or backend, so UserUtil gets a real application context.
 */
package com.ixvafen.duodadasj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.duodadasj.model.User;
import com.ixvafen.duodadasj.utils.IDCardCheck;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void mobileAndEmptyChecks() {
        // Only 11-digit strings of digits pass, and a 13 or 19 prefix is accepted while 12 is
        // refused. A string of only a space counts as non-empty.
        assertTrue(StringUtil.isMobile("13800000001"));
        assertTrue(StringUtil.isMobile("19912345678"));
        assertFalse(StringUtil.isMobile("12800000001"));
        assertFalse(StringUtil.isMobile("1380000000"));
        assertFalse(StringUtil.isMobile("138000000012"));
        assertFalse(StringUtil.isMobile("1380000000a"));
        assertFalse(StringUtil.isMobile(null));
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertFalse(StringUtil.isEmpty(" "));
    }

    @Test
    public void requestMapsBecomeJsonKeepingTypesAndText() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("title", "司机用户协议 & <隐私>");
        map.put("mobile", "13800000001");
        // The output is parsed back, so the check is about values: the integer stays a JSON
        // number, and &, < and > survive unchanged.
        JsonObject json = JsonParser.parseString(StringUtil.toJson(map)).getAsJsonObject();
        assertEquals(3, json.size());
        assertTrue(json.get("type").getAsJsonPrimitive().isNumber());
        assertEquals(2, json.get("type").getAsInt());
        assertEquals("司机用户协议 & <隐私>", json.get("title").getAsString());
        assertEquals("13800000001", json.get("mobile").getAsString());
    }

    @Test
    public void idNumbersAreCheckedByLengthAndCheckCharacter() {
        // A valid number comes back unchanged, with an upper or lower case X as check character. A
        // wrong check digit, 17 or 19 characters, a letter other than X, or an empty string come
        // back as something else.
        assertEquals("522601199001011232", IDCardCheck.validate_effective("522601199001011232"));
        assertEquals("11010519491231002X", IDCardCheck.validate_effective("11010519491231002X"));
        assertEquals("11010519491231002x", IDCardCheck.validate_effective("11010519491231002x"));
        for (String bad : new String[]{"522601199001011233", "52260119900101123", "5226011990010112321",
                "52260119900101123A", ""}) {
            assertNotEquals(bad, IDCardCheck.validate_effective(bad));
        }
    }

    @Test
    public void theDriverStaysLoggedInAcrossStartsUntilRemoved() {
        User user = new User();
        user.id = "7";
        user.mobile = "13800000007";
        user.type = "2";
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(user);

        // A fresh UserUtil reads the user stored by another instance. After removal a new instance
        // reports no login, a null user and an empty id.
        UserUtil later = new UserUtil(RuntimeEnvironment.getApplication());
        assertTrue(later.isLogin());
        assertEquals("7", later.getUserId());
        assertEquals("2", later.getUser().type);

        later.removeUserInfo();
        UserUtil afterLogout = new UserUtil(RuntimeEnvironment.getApplication());
        assertFalse(afterLogout.isLogin());
        assertNull(afterLogout.getUser());
        assertEquals("", afterLogout.getUserId());
    }
}
