/*
 * Builds each dialog, popup window and list adapter directly on a bare host Activity, then checks
 * what they render and which callbacks fire. Every callback appends a word to the shared log, and
 * each test ends by comparing the whole log. That checks both which callbacks fired and their
 * order; a click whose word is missing from the expected string must not call back. Beans are made
 * from JSON with Gson so only the fields under test are set. texts reads TextViews by id into one
 * space-joined string.
 */
package com.veldelia.hui.shidai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.veldelia.hui.shidai.activity.system.AppShopListActivity;
import com.veldelia.hui.shidai.adapter.*;
import com.veldelia.hui.shidai.bean.*;
import com.veldelia.hui.shidai.dialog.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsAdaptersTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own host activity
     * and empty log.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Words are added in firing order, each followed by a space, hence the trailing space in the
     * expected strings.
     */
    private final StringBuilder log = new StringBuilder();

    /**
     * Gson fills only the fields named in the JSON and leaves the rest at their Java defaults.
     */
    private static <T> T json(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /** The texts of these views under root, space-separated. */
    private static String texts(Object root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // A Dialog is not a View, so the lookup goes through its own findViewById; any other
            // root must be a View or the cast throws.
            View v = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
            // The separator is skipped before the first text; an id that is not a TextView makes
            // the cast throw.
            b.append(b.length() == 0 ? "" : " ").append(((TextView) v).getText());
        }
        return b.toString();
    }

    private static Dialog shown(Dialog d) {
        d.show();
        shadowOf(getMainLooper()).idle(); // attaches the window, so a tap's post-click work runs
        return d;
    }

    /** Each dialog shows its layout with the texts set before show(); its views call back as written. */
    @Test
    public void dialogsShowAndCallBack() {
        // Tapping the image fires the callback and closes the ad, as the first log word and the
        // next assert show.
        Dialog ad = shown(new ADDialog(host, json("{\"pic\":\"https://img.example/ad.png\"}", BaseBean.ResultBean.class), () -> log.append("ad ")));
        Env.tap(ad.findViewById(R.id.img));
        assertFalse(ad.isShowing());
        // The bind tap calls back but leaves the dialog open.
        Dialog wx = shown(new BindWXDialog(host, () -> log.append("wx ")));
        Env.tap(wx.findViewById(R.id.tvBind));
        assertTrue(wx.isShowing());

        TextView content = new TextView(host);
        // showView returns the dialog it was called on, so dismissView works on the same object.
        CustomDialog custom = new CustomDialog.DialogBuilder(host).setView(content).create().showView();
        assertTrue(content.isShown());
        custom.dismissView();
        // getLatestDialog is the dialog shown most recently, which is the custom one here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        CustomMarketDialog market = new CustomMarketDialog(host);
        market.setName("小惠");
        market.setYqm("AB12");
        market.setOnCancelListener(d -> log.append("cancel "));
        shown(market);
        // The name and invite code set before show() appear on screen after it.
        assertEquals("小惠 AB12", texts(market, R.id.tv_name, R.id.tv_yqm));
        // The exit tap is expected to cancel, not just dismiss, since "cancel" appears in the
        // final log.
        Env.tap(market.findViewById(R.id.tv_exit));
        assertFalse(market.isShowing());

        LoadDialog load = new LoadDialog(host);
        // No tap is made on this dialog, yet "load" is expected in the log, so the listener is
        // expected to fire on its own while shown() idles the looper.
        load.setListener(() -> log.append("load "));
        shown(load);
        // Only that an animation is set on the image is checked.
        assertNotNull(load.findViewById(R.id.img).getAnimation());

        // The title is expected in the info view and fanli_money 2.5 in the pic view's text.
        PushPopupwindow push = new PushPopupwindow(host, json("{\"title\":\"好物\",\"fanli_money\":2.5}", TokenBean.ResultBeanX.ResultBean.class));
        // A PopupWindow needs an anchor view, and the host's decor view serves.
        push.showAtLocation(host.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        assertEquals("好物 2.5", texts(push.getContentView(), R.id.info, R.id.pic));
        Env.tap(push.getContentView().findViewById(R.id.goShare));
        // goShare starts the shop list from the host activity and also closes the popup.
        assertEquals(AppShopListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(push.isShowing());

        // The listener logs which button reached it; the log holds "photo" but not "pick", so the
        // cancel tap only closes the popup and never calls the listener.
        SelectHeadPopupwindow head = new SelectHeadPopupwindow(host, v -> log.append(v.getId() == R.id.btn_take_photo ? "photo " : "pick "), 1);
        head.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        Env.tap(head.getContentView().findViewById(R.id.btn_take_photo));
        Env.tap(head.getContentView().findViewById(R.id.btn_cancel));
        assertFalse(head.isShowing());

        SelfFeeDialog fee = new SelfFeeDialog(host);
        fee.setYesOnclickListener(new SelfFeeDialog.onYesOnclickListener() {
            public void onYesClick() {
                log.append("fee:").append(fee.getTxt()).append(' ');
            }

            public void onLogoClick() {
                log.append("logo ");
            }
        });
        shown(fee);
        ((EditText) fee.findViewById(R.id.yqm_1)).setText("  X9  ");
        // The field was set with surrounding spaces and the log expects "X9", so getTxt is
        // expected to return the text trimmed.
        Env.tap(fee.findViewById(R.id.tijiao));
        // The logo tap reaches the second listener method, onLogoClick.
        Env.tap(fee.findViewById(R.id.tvLogo));

        SelfVouDialog vou = new SelfVouDialog(host, "领取成功");
        shown(vou);
        // The listener is set after show(), and the OK tap must still reach it.
        vou.setYesOnclickListener(v -> log.append("vou "));
        assertEquals("领取成功", texts(vou, R.id.dialog_msg));
        Env.tap(vou.findViewById(R.id.dialog_OK));
        // Only OK writes to the log; NO just closes the dialog.
        Env.tap(vou.findViewById(R.id.dialog_NO));
        assertFalse(vou.isShowing());
        // Each word appears once and in tap order, so every listed callback fired exactly once.
        assertEquals("ad wx cancel load photo fee:X9 logo vou ", log.toString());
    }

    /** SelfDialog type "0": its question panel; yes calls back and stays. Type "1": the notice panel; yes2 closes. */
    @Test
    public void selfDialogsByType() {
        // Type "0" uses the set_dialog panel and hides set_dialog2.
        SelfDialog ask = new SelfDialog(host, "0");
        ask.setTitle("确定删除吗?");
        ask.setYesOnclickListener(() -> log.append("yes "));
        ask.setNoOnclickListener(() -> log.append("no "));
        shown(ask);
        assertEquals("确定删除吗?", texts(ask, R.id.dialog_msg));
        assertEquals(View.GONE, ask.findViewById(R.id.set_dialog2).getVisibility());
        Env.tap(ask.findViewById(R.id.dialog_OK));
        Env.tap(ask.findViewById(R.id.dialog_NO));
        // Both taps call back and the dialog stays shown, so this type leaves closing to its
        // caller.
        assertTrue(ask.isShowing());

        SelfDialog note = new SelfDialog(host, "1");
        note.setContent2("已复制");
        note.setTitle2("通知");
        shown(note);
        assertEquals(View.GONE, note.findViewById(R.id.set_dialog).getVisibility());
        assertEquals("已复制 通知", texts(note, R.id.dialog_msg2, R.id.tvTitle2));
        Env.tap(note.findViewById(R.id.dialog_OK2));
        assertFalse(note.isShowing());

        // For the LOGIN type only the title landing in dialog_msg is checked.
        SelfDialog login = new SelfDialog(host, SelfDialog.LOGIN);
        login.setTitle("请先登录");
        shown(login);
        assertEquals("请先登录", texts(login, R.id.dialog_msg));

        // For TEL the OK button reads "拨打"; tapping dialog_OK2 closes the dialog and calls yes, as
        // "tel" in the log shows.
        SelfDialog2 tel = new SelfDialog2(host, SelfDialog2.TEL);
        tel.setYesOnclickListener(() -> log.append("tel "));
        shown(tel);
        assertEquals("拨打", texts(tel, R.id.dialog_OK));
        Env.tap(tel.findViewById(R.id.dialog_OK2));
        assertFalse(tel.isShowing());
        SelfVerDialog ver = new SelfVerDialog(host, "1");
        ver.setYesOnclickListener(() -> log.append("ver "));
        shown(ver);
        // This one closes without calling back, since "ver" is absent from the expected log.
        Env.tap(ver.findViewById(R.id.dialog_OK2));
        assertFalse(ver.isShowing());
        assertEquals("yes no tel ", log.toString());
    }

    /** Each adapter binds its items' texts into its layout. */
    @Test
    public void adaptersBindItems() {
        // Shared parent for getView and instantiateItem; convertView is always null, so each row
        // is inflated fresh.
        FrameLayout parent = new FrameLayout(host);
        View coupon = new CouponsListAdapter(host, Arrays.asList(json("{\"coupon_name\":\"满减券\",\"face_val\":\"10\",\"end_time\":\"2030-01-01\"}",
                ResCouponsListBean.ResultBean.class)), R.layout.item_coupons_list).getView(0, null, parent);
        // Name and face value are shown as given, while the end date gets a label prefix.
        assertEquals("满减券 10 有效期至: 2030-01-01", texts(coupon, R.id.mTitle, R.id.mPrice, R.id.mEndTime));
        // For DemoAdapter only that a row comes back is checked.
        assertNotNull(new DemoAdapter(host, R.layout.item_text, Arrays.asList("a", "b")).getView(1, null, parent));
        // Page 0 is an empty bean and page 1 has a category name, which becomes its title.
        ExamplePagerAdapter pager = new ExamplePagerAdapter(Arrays.asList(json("[{},{\"category_name\":\"女装\"}]", HomeTypeBean.ResultBean[].class)));
        assertEquals("女装", pager.getPageTitle(1));
        Object page = pager.instantiateItem(parent, 1);
        // The page is expected as parent's first child, and the object instantiateItem returned
        // must match that view.
        assertTrue(pager.isViewFromObject(parent.getChildAt(0), page));
        View good = new GGoodAdapter(host, R.layout.item_ggood, Arrays.asList(json("{\"name\":\"台灯\",\"content\":\"护眼\"}", GGoodBean.ResultBean.class))).getView(0, null, parent);
        assertEquals("台灯 护眼", texts(good, R.id.title, R.id.desc));
        GoodImageHolder holder = new GoodImageHolder();
        com.facebook.drawee.view.SimpleDraweeView image = holder.createView(host);
        // UpdateUI is expected to hand the URL to the view made by createView, which then carries
        // a controller.
        holder.UpdateUI(host, 0, "https://img.example/b1.jpg");
        assertNotNull(image.getController());
        View contact = new HomeContactItemAdapter(host, R.layout.item_home_contact, Arrays.asList(json("{\"firstName\":\"张三\",\"mobile\":\"13800000409\"}", Contact.class))).getView(0, null, parent);
        assertEquals("张三 13800000409", texts(contact, R.id.name, R.id.phone));
        assertEquals("签到", texts(new HomeGvAdapter(host, R.layout.item_home_gv, Arrays.asList("精选", "签到")).getView(1, null, parent), R.id.vName));
        // Item 0 is checked and item 1 has no check field, so it falls back to false.
        LeftClassAdapter left = new LeftClassAdapter(host, R.layout.item_left_class,
                Arrays.asList(json("[{\"category_name\":\"女装\",\"check\":true},{\"category_name\":\"男装\"}]", HomeClassBean.ResultBean[].class)));
        assertEquals("男装", texts(left.getView(1, null, parent), R.id.title));
        // The checked item shows its left_tv marker.
        assertEquals(View.VISIBLE, left.getView(0, null, parent).findViewById(R.id.left_tv).getVisibility());
        // FragmentAdapter needs a support FragmentManager, taken here from a bare
        // FragmentActivity.
        android.support.v4.app.FragmentManager fm = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        assertNull(new FragmentAdapter(fm, java.util.Collections.emptyList()).getPageTitle(0)); // pages given without titles have none
        // Unchecked items keep the marker INVISIBLE, not GONE, so it still takes its space.
        assertEquals(View.INVISIBLE, left.getView(1, null, parent).findViewById(R.id.left_tv).getVisibility());
    }

    /** InviteCodeAdapter marks the selected poster with the done icon, the others with the open one; a tap reports the poster. */
    @Test
    public void inviteCodeSelectionIcon() {
        // Poster 0 is selected and poster 1 is not.
        List<ResInvitePicBean.ResultBean.FenBean> posters = Arrays.asList(json("[{\"pic\":\"p1\",\"select\":true},{\"pic\":\"p2\"}]",
                ResInvitePicBean.ResultBean.FenBean[].class));
        InviteCodeAdapter adapter = new InviteCodeAdapter(host, posters, R.layout.item_invite_code, null);
        // Filled in the loop below; the listener reads it only when a tap happens, after both rows
        // are bound.
        com.d.lib.xrv.adapter.CommonHolder[] rows = new com.d.lib.xrv.adapter.CommonHolder[2];
        // Logs whether the reported view is the tapped row's image, then the position, so
        // "true1true0" shows each row reports its own image and position.
        adapter.setOnAppItemClickListener((layout, position) -> log.append(layout == rows[position].getView(R.id.sImage)).append(position));
        FrameLayout parent = new FrameLayout(host);
        int[] icons = {R.drawable.icon_wancheng, R.drawable.icon_weiwancheng};
        for (int i = 0; i < 2; i++) {
            rows[i] = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(rows[i], i);
            ImageView select = rows[i].getView(R.id.ivSelect);
            // getCreatedFromResId gives the drawable resource the background was loaded from.
            assertEquals(icons[i], shadowOf(select.getBackground()).getCreatedFromResId());
        }
        Env.tap(rows[1].getView(R.id.sItem));
        Env.tap(rows[0].getView(R.id.sItem)); // not the row bound last: still its own poster
        assertEquals("true1true0", log.toString());
    }
}
