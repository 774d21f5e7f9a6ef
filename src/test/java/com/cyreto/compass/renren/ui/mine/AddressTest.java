/*
 * Tests the address list and the add and edit form for buyer 1, who starts with one address in the
 * store. list logs in and waits for that one row. form opens the add screen from the navigation
 * bar's right button and types a name and a street. One test adds an address through the city
 * picker, edits it, makes it the default and deletes it, checking both the list and the addresses
 * rows. The other shows that a missing or too short phone number is refused before anything is
 * sent.
 */
package com.cyreto.compass.renren.ui.mine;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.ui.mine.address.AddressAddAct;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class AddressTest extends MineCase {

    private AddressListAct list() {
        loginAs("user", "1");
        AddressListAct list = start(AddressListAct.class);
        waitFor("the addresses", () -> listSize(list) == 1);
        return list;
    }

    private AddressAddAct form(AddressListAct list) {
        click(list, R.id.znzNavRight);
        AddressAddAct add = next(AddressAddAct.class);
        type(add, R.id.etName, "李雷");
        type(add, R.id.etAddress, "观前街8号");
        return add;
    }

    @Test
    public void anAddressIsAddedWithTheCityPickerEditedMadeDefaultAndDeleted() {
        AddressListAct list = list();
        AddressAddAct add = form(list);
        type(add, R.id.etPhone, "13711112222");
        // The area row is tapped only after the region list has loaded; pickCity's indexes then
        // choose the city and district shown in the asserted text.
        waitFor("the regions", () -> !((java.util.List<?>) field(add, "customCityDataList")).isEmpty());
        click(add, R.id.llArea);
        pickCity(1, 0);
        assertEquals("江苏省苏州市虎丘区", text(add, R.id.tvArea));
        click(add, R.id.tvSubmit);
        waitFor("the list again", () -> listSize(list) == 2);
        // The new row is found by its street. Its def of 2 marks it as not the default, the same
        // value the first address gets once the default moves.
        JSONObject a = read(() -> store.row("addresses", "address", "观前街8号"));
        assertEquals("李雷|13711112222|苏州市|虎丘区|2", read(() -> a.getString("name") + "|" + a.getString("phone") + "|"
                + a.getString("city") + "|" + a.getString("area") + "|" + a.getString("def")));
        assertEquals("李雷", text(listRow(list, 1), R.id.tvName));

        click(listRow(list, 1).findViewById(R.id.tvEdit));
        AddressAddAct edit = next(AddressAddAct.class);
        assertEquals("江苏省苏州市虎丘区", text(edit, R.id.tvArea));
        type(edit, R.id.etAddress, "观前街9号");
        click(edit, R.id.tvSubmit);
        waitFor("the edit", () -> "观前街9号".equals(read(() -> a.getString("address"))));
        // the row's default switch sends the row's own fields back: tap it only once the list shows the edit
        waitFor("the edited address in the list", () -> edit.isFinishing() && listSize(list) == 2
                && text(listRow(list, 1), R.id.tvAddress).equals("江苏省苏州市虎丘区观前街9号"));

        click(listRow(list, 1).findViewById(R.id.llDefault));
        waitFor("the new default", () -> "1".equals(read(() -> a.getString("def"))));
        // Making the new address the default sets address 1 back to 2, so only one default
        // remains.
        assertEquals("2", read(() -> store.row("addresses", "address_id", "1").getString("def")));

        // After the switch the default is expected at row 0, so the delete is tapped there.
        waitFor("the list again", () -> listSize(list) == 2 && text(listRow(list, 0), R.id.tvName).equals("李雷"));
        click(listRow(list, 0).findViewById(R.id.tvDelete));
        // Deleting asks for confirmation first; the positive button accepts it.
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor("the deletion", () -> listSize(list) == 1);
        assertNull(read(() -> store.row("addresses", "address_id", a.getString("address_id"))));
    }

    @Test
    public void aBlankOrMalformedPhoneIsRefusedBeforeSending() {
        AddressListAct list = list();
        AddressAddAct add = form(list);
        click(add, R.id.tvSubmit);
        assertEquals("请填写手机号", toast());
        type(add, R.id.etPhone, "1371111222");
        click(add, R.id.tvSubmit);
        assertEquals("请填写正确的手机号", toast());
        assertFalse(add.isFinishing());
        // The store still holds only user 1's original address.
        assertEquals(1, (int) read(() -> store.rows("addresses", "user_id", "1").size()));
    }
}
