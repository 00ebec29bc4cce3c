/*
 * Sorts models into the order of a reference list: mode 0 matches anime albums by name, mode 1
 * matches albums with images by their album's name, and any other mode matches images by id.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel;
import com.example.dr1_draw_sketch.data.model.ImageModel;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

// Orders items by their position in the given list; items not in it go last.
public final class ListIndexComparator implements Comparator {
    /**
     * Selects the item type; compared objects of another type make the casts throw
     * ClassCastException.
     */
    public final int mode;
    /**
     * Keys are found with indexOf, so matching uses equals and a key listed twice counts at its
     * first position; holds names for modes 0 and 1 and ids otherwise.
     */
    public final List list;

    public ListIndexComparator(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Integer maxValue = Integer.MAX_VALUE;
        List list = this.list;
        switch (mode) {
            case 0: {
                String name = ((AnimeAlbumModel) obj).getName();
                Intrinsics.checkNotNullParameter(list, "<this>");
                int index = list.indexOf(name);
                // A missing name becomes Integer.MAX_VALUE: with list ["A", "B"], comparing "B" to
                // "C" compares 1 with MAX_VALUE and returns a negative number, so "B" sorts first;
                // two missing items compare equal.
                Integer firstIndex = index == -1 ? maxValue : Integer.valueOf(index);
                int index2 = list.indexOf(((AnimeAlbumModel) obj2).getName());
                return ComparisonsKt.compareValues(firstIndex, index2 != -1 ? Integer.valueOf(index2) : maxValue);
            }
            case 1: {
                int index = list.indexOf(((AlbumWithImages) obj).getAlbum().getName());
                Integer firstIndex = index == -1 ? maxValue : Integer.valueOf(index);
                int index2 = list.indexOf(((AlbumWithImages) obj2).getAlbum().getName());
                return ComparisonsKt.compareValues(firstIndex, index2 != -1 ? Integer.valueOf(index2) : maxValue);
            }
            default: {
                Integer secondIndex;
                Integer id = ((ImageModel) obj).getId();
                Intrinsics.checkNotNullParameter(list, "<this>");
                int index = list.indexOf(id);
                Integer foundIndex = index == -1 ? null : Integer.valueOf(index);
                Integer firstIndex = foundIndex == null ? maxValue : foundIndex;
                int index2 = list.indexOf(((ImageModel) obj2).getId());
                if (index2 == -1) {
                    secondIndex = null;
                } else {
                    secondIndex = Integer.valueOf(index2);
                }
                return ComparisonsKt.compareValues(firstIndex, secondIndex == null ? maxValue : secondIndex);
            }
        }
    }
}
