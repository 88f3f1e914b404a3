// Stand-in for the maker's SDK image picker: reads the result of the system's ACTION_GET_CONTENT picker.
package com.xinhuamm.xinhuasdk.bilibili.boxing;

import android.content.*;

import com.xinhuamm.xinhuasdk.bilibili.boxing.model.entity.*;

import java.util.*;

public class Boxing {
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        if (data == null) {
            return medias;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                medias.add(new BaseMedia(clipData.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            medias.add(new BaseMedia(data.getData()));
        }
        return medias;
    }
}
