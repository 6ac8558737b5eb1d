/*
 * Robolectric tests of the forum screens: the list tab, post detail, post editor and reply editor,
 * all run against the in-process server that TestBackend provides. Each test first calls start,
 * which resets the server's store to its seed and sets the login state. Tests add data straight
 * into server().store and then drive the UI with clicks, drags and faked activity results. Loads
 * are asynchronous, so waitFor polls until a condition holds, and settle lets pending UI work run
 * before views are read. The @After hook hands cleanup back to TestBackend after every test.
 */
package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.items;
import static com.alviria.study.TestBackend.next;
import static com.alviria.study.TestBackend.server;
import static com.alviria.study.TestBackend.text;
import static com.alviria.study.TestBackend.toast;
import static com.alviria.study.TestBackend.type;
import static com.alviria.study.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.study.bean.ForumBean;
import com.alviria.study.bean.ForumCommentBean;
import com.alviria.study.fragments.ForumFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import backend.Store;

/**
 * Robolectric runs the Android activities, fragments and views on the JVM, so each test builds
 * real screens without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @After
    public void finish() throws Exception {
        // Runs after each test, including failed ones, so server and app state from one test
        // cannot leak into the next.
        TestBackend.finish();
    }

    /** A 1x1 PNG, the picture a user picks. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** J26: the forum tab lists 20 posts, a pull-up loads the next page, a pull-down reloads, a tap opens the post. */
    @Test
    public void j26_browseForumList() {
        // Starting logged out is why the publish icon is expected to be hidden in the title bar.
        start(null);
        // Each addPost inserts at index 0, so after this loop the newest post is titled with 21
        // and heads the list.
        for (int i = 1; i <= 21; i++) addPost("帖子" + i);
        View tab = openForumTab();
        assertEquals("论坛信息", text(tab, R.id.title_name_tv));
        assertEquals(View.GONE, tab.findViewById(R.id.title_pubbbs).getVisibility());
        PullToRefreshListView ptr = tab.findViewById(R.id.forum_listview);
        ListView list = ptr.getRefreshableView();
        // Only the first page is loaded at first, which holds 20 posts even though the store has
        // more.
        assertEquals(20, items(list));
        assertEquals(PullToRefreshBase.Mode.BOTH, ptr.getMode());
        // Row 0 is not a post; in this list, item positions start at 1, so child 1 is the first
        // post.
        View first = list.getChildAt(1);
        assertEquals("帖子21", text(first, R.id.bbs_list_title));
        assertEquals("小明", text(first, R.id.bbs_list_name));
        // addPost stores two sentences, but the row shows only the first one.
        assertEquals("第一句。", text(first, R.id.bbs_list_content));
        assertEquals("0", text(first, R.id.bbs_list_comment_text));

        // Scrolls to the end of the list so that an upward drag reaches the list's end and
        // triggers the pull-up load.
        list.setSelection(list.getCount() - 2);
        settle();
        // dp is the display density rounded to whole pixels; at density 1, the drag below starts
        // 10 px above the bottom and moves up 20, 50 and then 90 px.
        int h = ptr.getHeight(), dp = Math.round(ptr.getResources().getDisplayMetrics().density);
        // Four points give DOWN, two MOVEs and UP, a pull from the end that asks for the next
        // page.
        drag(ptr, h - 10, h - 10 - 20 * dp, h - 10 - 50 * dp, h - 10 - 90 * dp);
        // 23 items means the second page added the remaining 3 posts: the 21 added here plus the 2
        // seed posts.
        waitFor(() -> items(list) == 23);
        // Position 23 is the last item, so the oldest seed post comes last.
        assertEquals("每天背20个单词", ((ForumBean) list.getItemAtPosition(23)).title);
        // Once the last page is in, the mode drops to PULL_FROM_START, so no further pull-up is
        // offered.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ptr.getMode());

        addPost("新帖子");
        ptr.setRefreshing();
        // A pull-down reload replaces the list with the first page again (20 items), with the
        // newly added post at position 1.
        waitFor(() -> items(list) == 20 && "新帖子".equals(((ForumBean) list.getItemAtPosition(1)).title));
        list.setSelection(0);
        settle();
        // The click passes position 1 and id 1, matching the first post below the header.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = next((Activity) tab.getContext(), ForumDetailActivity.class);
        assertEquals("新帖子", detail.getStringExtra("forumTitle"));
        // The detail screen gets the post's id as a String extra, taken from the bean shown at
        // position 1.
        assertEquals(((ForumBean) list.getItemAtPosition(1)).id, detail.getStringExtra("forumId"));
    }

    /**
     * J27: a user likes a post from the list; liking again is refused, the list then shows 1 and the liked heart,
     * now on a row that held another post, likes nothing; another user makes it 2.
     */
    @Test
    public void j27_likePost() {
        start("13800000001");
        ListView list = ((PullToRefreshListView) openForumTab().findViewById(R.id.forum_listview)).getRefreshableView();
        // The first row is the newest seed post, whose id is 2; the logged-in account's user id 1
        // should be added to its likes.
        list.getChildAt(1).findViewById(R.id.bbs_list_praise_img).performClick();
        waitFor(() -> post(2).likes.contains(1));
        list.getChildAt(1).findViewById(R.id.bbs_list_praise_img).performClick();
        // A second like from the same user is refused with a toast, and the store still holds one
        // like.
        waitFor(() -> "您已经赞过了。".equals(toast()));
        assertEquals(1, post(2).likes.size());
        addPost("新帖子");
        ((PullToRefreshListView) list.getParent()).setRefreshing();
        // After a new post is added and the list reloads, post 2 moves to position 2, and its
        // favCount reflects the earlier like.
        waitFor(() -> "1".equals(((ForumBean) list.getItemAtPosition(2)).favCount));
        settle();
        assertEquals("1", text(list.getChildAt(2), R.id.bbs_list_praise_text));
        // This tap on the moved row is followed by the check at the end that post 1 got no like
        // from it.
        list.getChildAt(2).findViewById(R.id.bbs_list_praise_img).performClick();
        AppContext.logoutUserInfo();
        // Switching to the second account uses logout followed by login; the account takes its
        // seed password.
        TestBackend.login("13800000002", "Password2");
        // A fresh MainActivity is built so the list is loaded under the new login.
        ListView other = ((PullToRefreshListView) openForumTab().findViewById(R.id.forum_listview)).getRefreshableView();
        other.getChildAt(2).findViewById(R.id.bbs_list_praise_img).performClick();
        // The like from the second user brings post 2 to 2 likes.
        waitFor(() -> post(2).likes.size() == 2);
        assertTrue(post(1).likes.isEmpty()); // the liked heart liked nothing
    }

    /** J28: a post shows its author, type, text, counts and two images; its reply shows with its image; a post without replies shows the empty view. */
    @Test
    public void j28_readPostAndReplies() {
        start(null);
        ForumDetailActivity d = detail("1", "每天背20个单词");
        assertEquals("每天背20个单词", text(d, R.id.bbs_detail_title_tv));
        assertEquals("小明", text(d, R.id.bbs_detail_name));
        assertEquals("学习交流", text(d, R.id.bbs_detail_type));
        assertEquals("坚持了一个月，每天背20个单词。词汇量涨了不少，大家一起加油！", text(d, R.id.bbs_detail_content));
        assertEquals("1", text(d, R.id.bbs_detail_comment_text));
        assertEquals("0", text(d, R.id.bbs_detail_praise_text));
        // The album shows both images of the seed post.
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.forum_detail_album_rv)).getChildCount());
        // Image URLs are built from the server's base URL, so they point at this in-process
        // server.
        assertEquals(server().baseUrl() + "/img/2196F3.png", d.imgList.get(1).bigImg);
        // Row 0 of the replies list is not a reply, so the first reply is child 1.
        View reply = replies(d).getChildAt(1);
        assertEquals("小红", text(reply, R.id.bbs_comment_name));
        assertEquals("向你学习！", text(reply, R.id.bbs_comment_content));
        assertEquals(1, ((RecyclerView) reply.findViewById(R.id.bbs_comment_album_rv)).getChildCount());

        addPost("新帖子");
        // posts.get(0) is the post just added, because addPost inserts at index 0; it has no
        // replies.
        ForumDetailActivity empty = build(ForumDetailActivity.class, new Intent()
                .putExtra("forumId", "" + server().store.posts.get(0).id).putExtra("forumTitle", "新帖子"));
        // With no replies, the empty prompt shows and the loading prompt is hidden.
        waitFor(() -> empty.findViewById(R.id.loading_empty_prompt_linear).isShown());
        assertEquals(View.GONE, empty.findViewById(R.id.loading_prompt_linear).getVisibility());
    }

    /** J29: a user publishes a post with a category, title, text and two images; after a refresh it heads the list. */
    @Test
    public void j29_publishPostWithImages() {
        start("13800000001");
        View tab = openForumTab();
        // When logged in, the publish icon is visible; compare the logged-out case, where it is
        // gone.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.title_pubbbs).getVisibility());
        tab.findViewById(R.id.title_pubbbs).performClick();
        // The editor is built from the intent the tab actually started, so its extras are the real
        // ones.
        ForumPubActivity pub = build(ForumPubActivity.class, shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        AdapterView<?> labels = pub.findViewById(R.id.view_forum_publish_labels);
        // The three category labels come from the server asynchronously, so the test waits before
        // tapping one.
        waitFor(() -> labels.getChildCount() == 3);
        // Choosing label 1 gives the category that later shows as the post's typeName.
        labels.performItemClick(labels.getChildAt(1), 1, 1);
        pick(pub, R.id.forum_edit_camera, image("11"), image("12"));
        // The grid holds one cell more than the picked images while fewer than six are picked: 2
        // images give 3 cells, and 0 give 1.
        assertEquals(3, ((AdapterView<?>) pub.findViewById(R.id.forum_edit_album_grid)).getCount());
        submit(pub, R.id.view_forum_publish_title, R.id.view_forum_publish_content, "我的方法", "每天复习。");
        // Publishing finishes the editor only after the asynchronous upload and post succeed.
        waitFor(pub::isFinishing);
        assertEquals("恭喜您，成功发表评论", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(pub).getResultCode());

        PullToRefreshListView ptr = tab.findViewById(R.id.forum_listview);
        ptr.setRefreshing();
        // The reload shows the new post first, at position 1.
        waitFor(() -> "我的方法".equals(((ForumBean) ptr.getRefreshableView().getItemAtPosition(1)).title));
        ForumBean shown = (ForumBean) ptr.getRefreshableView().getItemAtPosition(1);
        assertEquals("经验分享", shown.typeName);
        assertEquals(2, shown.annexs.size());
        // Uploaded images are served under /upload/ on the server, unlike seed images under /img/.
        assertTrue(shown.annexs.get(1).bigImg.startsWith(server().baseUrl() + "/upload/"));
    }

    /** J30: a user replies to a post with an image; after a pull-down the reply shows under the post with it. */
    @Test
    public void j30_replyWithImage() {
        start("13800000002");
        ForumDetailActivity d = detail("1", "每天背20个单词");
        d.findViewById(R.id.bbs_detail_title_pubbbs).performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        // The reply icon opens the reply editor with the post's id as a String extra.
        assertEquals("1", intent.getStringExtra("forumId"));
        ForumItemPubActivity pub = build(ForumItemPubActivity.class, intent);
        pick(pub, R.id.forum_item_edit_camera, image("13"));
        submit(pub, R.id.et_forum_item_pub_title, R.id.et_forum_item_pub_content, "回复", "我也在坚持。");
        waitFor(pub::isFinishing);
        assertEquals("恭喜您，成功发表评论", toast());

        ListView list = replies(d);
        ((PullToRefreshListView) list.getParent()).setRefreshing();
        // Two replies: the seed reply plus the one just posted.
        waitFor(() -> items(list) == 2);
        assertEquals(1, ((ForumCommentBean) list.getItemAtPosition(2)).annexs.size());
        list.setSelection(2);
        settle();
        // Child indexes are relative to the first visible row, so position 2 is found after
        // subtracting the scroll offset.
        View reply = list.getChildAt(2 - list.getFirstVisiblePosition());
        assertEquals("我也在坚持。", text(reply, R.id.bbs_comment_content));
        // The reply's author name shown is the account string itself.
        assertEquals("13800000002", text(reply, R.id.bbs_comment_name));
        assertEquals(1, ((RecyclerView) reply.findViewById(R.id.bbs_comment_album_rv)).getChildCount());
    }

    /** Both editors refuse an empty text and an empty title; nothing reaches the stand-in. */
    @Test
    public void emptyTitleOrTextRefused() {
        start("13800000001");
        // Store sizes are recorded so the end of the test can prove no refused submit reached the
        // server.
        int posts = server().store.posts.size(), replies = server().store.replies.size();
        Activity pub = build(ForumPubActivity.class);
        // With a title but no text, the text message is shown.
        submit(pub, R.id.view_forum_publish_title, R.id.view_forum_publish_content, "标题", "");
        assertEquals("请添加消息内容", toast());
        // With text but no title, the title message is shown.
        submit(pub, R.id.view_forum_publish_title, R.id.view_forum_publish_content, "", "内容");
        assertEquals("请添加消息标题", toast());
        Activity item = build(ForumItemPubActivity.class, new Intent().putExtra("forumId", "1").putExtra("forumTitle", "每天背20个单词"));
        submit(item, R.id.et_forum_item_pub_title, R.id.et_forum_item_pub_content, "标题", "");
        assertEquals("请添加消息内容", toast());
        submit(item, R.id.et_forum_item_pub_title, R.id.et_forum_item_pub_content, "", "内容");
        assertEquals("请添加消息标题", toast());
        settle();
        // Neither editor finishes after refused submits.
        assertTrue(!pub.isFinishing() && !item.isFinishing());
        assertEquals(posts, server().store.posts.size());
        assertEquals(replies, server().store.replies.size());
    }

    /** Logged out, the publish icon is hidden and refuses, and the reply icon refuses; no editor opens. */
    @Test
    public void loggedOutCannotPublishOrReply() {
        start(null);
        View tab = openForumTab();
        assertEquals(View.GONE, tab.findViewById(R.id.title_pubbbs).getVisibility());
        // The hidden icon still refuses a click with a toast instead of opening the editor.
        tab.findViewById(R.id.title_pubbbs).performClick();
        assertEquals("请登录之后，再发表信息。", toast());
        // No activity was started, so getNextStartedActivity returns null.
        assertNull(shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        ForumDetailActivity d = detail("1", "每天背20个单词");
        d.findViewById(R.id.bbs_detail_title_pubbbs).performClick();
        assertEquals("请登录之后，再回复信息。", toast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** Refusing the picture permission opens no picker; the next tap explains why and, on 确定, asks again. */
    @Test
    public void refusedPicturePermissionOpensNothing() {
        start("13800000001");
        ForumPubActivity pub = build(ForumPubActivity.class);
        pub.findViewById(R.id.forum_edit_camera).performClick();
        // After denial, no picker is started.
        answer(pub, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(pub).getNextStartedActivityForResult());
        // The system now reports that a rationale should be shown, which changes what the next tap
        // does.
        shadowOf(pub.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        pub.findViewById(R.id.forum_edit_camera).performClick();
        // peek is used so the pending request is not consumed; nothing is started before the user
        // answers the dialog.
        assertNull(shadowOf(pub).peekNextStartedActivityForResult());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        answer(pub, PackageManager.PERMISSION_GRANTED);
        // Once granted, the system picker is opened with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(pub).getNextStartedActivityForResult().intent.getAction());
    }

    /** Four images and then four more keep six; with six the picker no longer opens; all six are published. */
    @Test
    public void atMostSixImages() {
        start("13800000001");
        ForumPubActivity pub = build(ForumPubActivity.class);
        // Waits for the category labels to load before picking images.
        waitFor(() -> !pub.tabItems.isEmpty());
        pick(pub, R.id.forum_edit_camera, image("1"), image("2"), image("3"), image("4"));
        // Eight images are offered in two batches, but the grid keeps only six, and with six it
        // shows no extra cell.
        pick(pub, R.id.forum_edit_camera, image("5"), image("6"), image("7"), image("8"));
        assertEquals(6, ((AdapterView<?>) pub.findViewById(R.id.forum_edit_album_grid)).getCount());
        // At six images, a tap only shows a toast and starts no picker.
        pub.findViewById(R.id.forum_edit_camera).performClick();
        assertEquals("最多只能选择6张图片", toast());
        assertNull(shadowOf(pub).getNextStartedActivityForResult());
        submit(pub, R.id.view_forum_publish_title, R.id.view_forum_publish_content, "六张图", "看图。");
        waitFor(pub::isFinishing);
        // The newest post in the store carries all six images.
        assertEquals(6, server().store.posts.get(0).annexs.size());
    }

    /** Tapping a picked image and choosing 移除图片 takes it out again, also the last one; the post then has none. */
    @Test
    public void removeImage() {
        start("13800000001");
        ForumPubActivity pub = build(ForumPubActivity.class);
        waitFor(() -> !pub.tabItems.isEmpty());
        pick(pub, R.id.forum_edit_camera, image("21"));
        AdapterView<?> grid = pub.findViewById(R.id.forum_edit_album_grid);
        // Tapping the only image cell opens a dialog whose item1_tv option removes it.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.item1_tv).performClick();
        settle();
        // One cell is left, the extra cell, so no image remains.
        assertEquals(1, grid.getCount());
        submit(pub, R.id.view_forum_publish_title, R.id.view_forum_publish_content, "没有图", "只有文字。");
        waitFor(pub::isFinishing);
        // A post published after the removal has no images.
        assertEquals(0, server().store.posts.get(0).annexs.size());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the stand-in from its seed, logged out, then logs in `account` (seed password) when given. */
    private static void start(String account) {
        TestBackend.start();
        // reset returns the store to its seed, whatever an earlier test added.
        server().reset();
        // Logging out first means a login from an earlier test cannot carry over when account is
        // null.
        AppContext.logoutUserInfo();
        if (account != null) {
            // The password is chosen by the account's last digit: names ending in 1 get Password1,
            // and any other name gets Password2.
            TestBackend.login(account, account.endsWith("1") ? "Password1" : "Password2");
        }
        // Clears intents started while setting up, so later getNextStartedActivity checks see only
        // what the test caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens MainActivity, taps the forum tab and waits for the first page; returns the tab's view. */
    private static View openForumTab() {
        MainActivity main = build(MainActivity.class);
        // Tapping the bottom bar's forum button shows the ForumFragment.
        main.findViewById(R.id.bt_bbs).performClick();
        settle();
        View tab = null;
        // Searches the attached fragments for the ForumFragment; if none is found, tab stays null
        // and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumFragment) tab = f.getView();
        }
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.forum_listview)).getRefreshableView();
        // Returns only after the first page has arrived, so callers can read rows at once.
        waitFor(() -> items(list) > 0);
        settle();
        return tab;
    }

    /** Opens a post as the list does (extras forumId, forumTitle) and waits for it and its replies. */
    private static ForumDetailActivity detail(String id, String title) {
        ForumDetailActivity d = build(ForumDetailActivity.class, new Intent().putExtra("forumId", id).putExtra("forumTitle", title));
        // Waits until both the post's text and at least one reply are loaded; a post without
        // replies would never satisfy this.
        waitFor(() -> text(d, R.id.bbs_detail_content).length() > 0 && items(replies(d)) > 0);
        settle();
        return d;
    }

    private static ListView replies(Activity d) {
        // The replies list sits inside the detail screen's pull-to-refresh wrapper.
        return ((PullToRefreshListView) d.findViewById(R.id.forum_detail_list)).getRefreshableView();
    }

    private static void addPost(String title) {
        Store st = server().store;
        Store.Post p = new Store.Post();
        // newId gives the post an id from the store, so posts from earlier tests do not clash.
        p.id = st.newId();
        p.typeId = 1;
        p.userId = 1;
        p.userName = "小明";
        p.title = title;
        p.content = "第一句。第二句。";
        p.date = Store.now();
        // Inserting at index 0 makes this post the first the list shows after a reload.
        st.posts.add(0, p);
    }

    private static Store.Post post(int id) {
        for (Store.Post p : server().store.posts) {
            if (p.id == id) return p;
        }
        // Fails the test with the missing id as the message.
        throw new AssertionError(id);
    }

    /**
     * A small picture in the phone's media store, as the picker names it: a content:// Uri whose
     * content is a PNG (served by Robolectric's content resolver, as a media provider would).
     */
    private static Uri image(String name) {
        // The Uri has the shape of a media-document Uri, with the image name after the encoded
        // colon.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + name);
        // Each read of the Uri gets a new stream over the same bytes, so the app can open it more
        // than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PNG));
        return uri;
    }

    /**
     * Taps the camera icon; asked for the picture permission (the first time), the user allows; the system picker
     * answers as Android does: one Uri in getData(), several in ClipData.
     */
    private static void pick(Activity a, int camera, Uri... uris) {
        // Checked before the click, since the permission is already granted on later picks and no
        // request then appears.
        boolean ask = a.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
        a.findViewById(camera).performClick();
        if (ask) answer(a, PackageManager.PERMISSION_GRANTED);
        // The next activity started for a result must be the picker; a missing one would throw
        // here.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent result = new Intent();
        // One Uri is returned in getData; several are returned as ClipData, the first as the
        // clip's raw Uri item and the rest as added items.
        if (uris.length == 1) {
            result.setData(uris[0]);
        } else {
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
            result.setClipData(clip);
        }
        // Delivers the picker's answer to the activity's result handling, as the system would.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        settle();
    }

    /** The user answers the picture permission request (code 11); the system hands the answer back. */
    private static void answer(Activity a, int result) {
        // Robolectric records a runtime permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        // 11 is the request code the editors use for the picture permission.
        assertEquals(11, asked.requestCode);
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The permission is granted to the application only on an allow, so a denial leaves
            // checkSelfPermission failing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The answer is sent back with the names that were requested and one result value.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    /** Types the title and text and taps the save icon. */
    private static void submit(Activity a, int title, int content, String t, String c) {
        type(a, title, t);
        type(a, content, c);
        // The same title_save id serves both editors.
        a.findViewById(R.id.title_save).performClick();
    }

    /** A finger drag through the given y positions (px) on the view: DOWN, MOVEs, UP. */
    private static void drag(View v, int... ys) {
        // All events share one down time t, and each is stamped 20 ms after the one before, at the
        // view's horizontal middle.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, v.getWidth() / 2f, ys[i], 0);
            // Events go straight to the view's touch dispatch, so its gesture handling sees a real
            // drag.
            v.dispatchTouchEvent(e);
            // recycle returns each event to the MotionEvent pool once dispatched.
            e.recycle();
        }
    }

    private static void settle() {
        // idle is called with 300 to let pending main-thread work, such as layout and posted
        // callbacks, run before views are read.
        idle(300);
    }
}
