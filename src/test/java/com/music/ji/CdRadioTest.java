package com.music.ji;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.fragment.CDDetailFragment;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * CDs and radio channels: the CD square, a CD's page, the channel square, a channel's page and a
 * CD's song list passed from singer or search results.
 */
public class CdRadioTest extends AppTest {

    /** The CD's page, opened from the square's CD row. */
    private static Fragment openCd(MainActivity main, int position) {
        SquareTest.tapItem(SquareTest.sections(main).get(4).findViewById(R.id.rv_square), position);
        Fragment page = SquareTest.shown(main);
        assertTrue(page instanceof CDDetailFragment);
        return page;
    }

    @Test
    public void cdPageShowsItsCoverTitleAndSongs() {
        MainActivity main = SquareTest.openMain();
        Fragment page = openCd(main, 1);
        Host.waitUntil("cd/info", () -> SquareTest.text(page).contains("夏川首张专辑"));
        String text = SquareTest.text(page);
        assertTrue(text, text.contains("海边的风"));
        assertTrue(text.contains("南方的夜"));
        assertTrue(text.contains(main.getString(R.string.play_list_song, 2)));
        assertTrue(text.contains("夏川"));
    }

    @Test
    public void channelLinkOpensTheChannelsPage() {
        Host.loggedIn("13800000001", "123456");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yinji://music/radio?targetId=3"));
        link.setClass(Host.app(), MainActivity.class);
        MainActivity main = Host.launch(MainActivity.class, link);
        Fragment page = SquareTest.shown(main);
        assertTrue(page instanceof ChannelDetailFragment);
        Host.waitUntil("radio/info", () -> SquareTest.text(page).contains("深夜电台"));
        String text = SquareTest.text(page);
        assertTrue(text, text.contains("陪你入睡的声音"));
        assertTrue(text.contains("纸飞机"));
        assertTrue(text.contains(main.getString(R.string.play_list_song, 2)));
    }
}
