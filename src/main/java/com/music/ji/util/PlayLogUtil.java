/*
 * Keeps the playback queue state and chooses the next or previous track, announcing each choice by
 * posting a PlaySongEvent with the whole queue and an index. The current index and the mode (0
 * list loop, 1 single loop, 2 shuffle) are integer preferences in DataHelper. The queue is device
 * data cached in the static playList, which getLogPlayList reloads whenever it is empty. Shuffle
 * history is a serialized List<Integer> of at most 30 entries in music_ji/history.txt under the
 * external files directory, so playLast can walk back through earlier shuffle picks. For users
 * with vip flag 0, playNext skips tracks with zero playable seconds and posts OpenVipEvent when
 * none are left.
 */
package com.music.ji.util;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.event.OpenVipEvent;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.lannovio.lib.utils.DataHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PlayLogUtil {

    private static String TAG = "FileUtil";


    /**
     * In single-loop mode, isAlways true repeats the same index and false advances like list loop.
     * In shuffle mode the current index is pushed to history before a random index in [0, size) is
     * drawn.
     */
    public static void playNext(boolean isAlways) {
        int playIndex = getPlayIndex();
        int playMode = getPlayMode();
        int size = getLogPlayList().size();
        if (playMode == 0) { //列表循环
            playIndex++;
            if (playIndex >= size)
                playIndex = 0;
        } else if (playMode == 1) { //单曲循环
            if (!isAlways) {
                playIndex++;
                if (playIndex >= size)
                    playIndex = 0;
            }
        } else {//随机播放
            addPlayHistory(playIndex);
            playIndex = (int) (Math.random() * size);
        }
        // Scans at most size entries from the chosen index, wrapping to 0. For example, with size
        // 3 and index 2, if tracks 2 and 0 have zero playable seconds and track 1 does not, then i
        // ends at 2 and index 1 is posted. Only the first quality is checked, and a track without
        // a resource or qualities counts as playable.
        if (Constant.getUserData().getVipFlag() == 0) {
            //判断付费歌曲是否可以播放
            int i = 0;
            while (i < getLogPlayList().size()) {
                MediasEntity dataBean = getLogPlayList().get(playIndex);
                if (dataBean.getResource() != null && dataBean.getResource().getQualities() != null && dataBean.getResource().getQualities().size() > 0) {
                    if (dataBean.getResource().getQualities().get(0).getPlayableSeconds() == 0) {
                        i++;
                        playIndex++;
                        if (playIndex >= size)
                            playIndex = 0;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            // i reaching size means every track was skipped, so the VIP prompt is posted and no
            // song event is sent.
            if (i >= getLogPlayList().size()) {
                EventBus.getDefault().post(new OpenVipEvent());
                return;
            }
        }
        EventBus.getDefault().post(new PlaySongEvent(getLogPlayList(), playIndex));

    }

    public static void playLast() {
        int playIndex = getPlayIndex();
        int playMode = getPlayMode();
        int size = getLogPlayList().size();
        // Shuffle pops the newest history entry and saves the shortened list, so repeated calls
        // step further back. With empty history it falls back to a random index. Modes 0 and 1
        // step back and wrap to the last track.
        if (playMode == 2) {//随机播放
            List<Integer> log = getPlayHistory();
            if (log.size() > 0) {
                playIndex = log.remove(log.size() - 1);
                savePlayHistory(log);
            } else {
                playIndex = (int) (Math.random() * size);
            }
        } else if (playMode == 0 || playMode == 1) {
            playIndex--;
            if (playIndex < 0)
                playIndex = getLogPlayList().size() - 1;
        } else {
            playIndex = (int) (Math.random() * size);
        }

        EventBus.getDefault().post(new PlaySongEvent(getLogPlayList(), playIndex));
    }

    /**
     * Only the 30 newest entries are kept: with 31 entries, subList(1, 31) is saved. The subList
     * view is copied into a new ArrayList because ArrayList's sublist view is not Serializable and
     * writeObject would throw.
     */
    public static void addPlayHistory(int i) {
        List<Integer> log = getPlayHistory();
        log.add(i);
        if (log.size() > 30) {
            savePlayHistory(new ArrayList<>(log.subList(log.size() - 30, log.size())));
        } else {
            savePlayHistory(log);
        }
    }

    /**
     * A missing file, a read error or an unknown class all yield a new empty list, so callers
     * never get null.
     */
    public static List<Integer> getPlayHistory() {
        try {
            ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(App.getContext().getExternalFilesDir("") + "/music_ji/history.txt"));
            return (List<Integer>) inputStream.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Writes to the same music_ji/history.txt that getPlayHistory reads, creating the directory
     * first. Errors are printed, not thrown.
     */
    public static void savePlayHistory(List<Integer> log) {
        try {
            File path = new File(App.getContext().getExternalFilesDir("music_ji").getAbsolutePath());
            if (!path.exists())
                path.mkdirs();
            File file = new File(path, "history.txt");
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(log);
            objectOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getPlayMode() {
        return DataHelper.getIntergerSF(App.getContext(), "playMode", 0);
    }

    /**
     * Takes the current mode and cycles 0→1→2→0 (for example, 2 gives 0), then stores the new mode
     * and returns it.
     */
    public static int changePlayMode(int playMode) {
        playMode++;
        if (playMode > 2)
            playMode = 0;
        DataHelper.setIntergerSF(App.getContext(), "playMode", playMode);
        return playMode;
    }

    /**
     * Any stored value outside 0 to 2 falls back to the list-loop icon; getPlayModeResBlack
     * follows the same mapping with the black icons.
     */
    public static int getPlayModeRes() {
        switch (getPlayMode()) {
            case 0:
                return R.drawable.play_mode_circle;
            case 1:
                return R.drawable.play_mode_only;
            case 2:
                return R.drawable.play_mode_random;
        }
        return R.drawable.play_mode_circle;
    }

    public static int getPlayModeResBlack() {
        switch (getPlayMode()) {
            case 0:
                return R.drawable.play_mode_circle_black;
            case 1:
                return R.drawable.play_mode_only_black;
            case 2:
                return R.drawable.play_mode_random_black;
        }
        return R.drawable.play_mode_circle_black;
    }

    public static int getPlayIndex() {
        return DataHelper.getIntergerSF(App.getContext(), "playIndex", 0);
    }

    public static void setPlayIndex(int index) {
        DataHelper.setIntergerSF(App.getContext(), "playIndex", index);
    }

    /**
     * In-memory cache of the saved queue, shared by every method here. getLogPlayList may replace
     * this reference with the list read from storage.
     */
    private static List<MediasEntity> playList = new ArrayList<>();

    /**
     * If the removed entry was the one playing, the same index is posted again, and it now points
     * at the following track. If the removed entry came before the playing one, the stored index
     * drops by one so it still points at the same track.
     */
    public static List<MediasEntity> removeFormPlayList(int index) {
        if (index < getLogPlayList().size())
            getLogPlayList().remove(index);
        if (getPlayIndex() == index) {
            //正在播放的歌曲被移除了
            EventBus.getDefault().post(new PlaySongEvent(getLogPlayList(), index));
        } else if (index < getPlayIndex()) {
            setPlayIndex(getPlayIndex() - 1);
        }
        return getLogPlayList();
    }

    public static void saveSong(SongEntity song) {
        DataHelper.saveDeviceData(App.getContext(), "song", song);
    }

    /**
     * Never returns null: when nothing is stored, an empty SongEntity is returned.
     */
    public static SongEntity getSong() {
        SongEntity song = (SongEntity) DataHelper.getDeviceData(App.getContext(), "song");
        if (song == null)
            return new SongEntity();
        else
            return song;
    }

    /**
     * The identity check matters when the caller passes the cached list itself: clearing it first
     * would empty it before addAll copied anything.
     */
    public static void saveLogPlayList(List<MediasEntity> songList) {
        DataHelper.saveDeviceData(App.getContext(), "playList", songList);
        if (playList != songList) {
            playList.clear();
            playList.addAll(songList);
        }
    }

    /**
     * An empty cache is reread from storage on every call, so an empty queue costs a read each
     * time. If anything throws, a fresh empty list is returned that is not linked to the cache, so
     * edits made to it are lost.
     */
    public static List<MediasEntity> getLogPlayList() {
        try {
            if (playList == null || playList.size() == 0) {
                playList = (List<MediasEntity>) DataHelper.getDeviceData(App.getContext(), "playList");
                if (playList == null) {
                    playList = new ArrayList<>();
                }
            }
            return playList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
