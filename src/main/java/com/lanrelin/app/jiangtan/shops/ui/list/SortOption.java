/*
 * Names one sort choice by its label, lists the five default choices, and checks that a menu
 * position is one of their indices.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import java.util.ArrayList;
import java.util.List;

public class SortOption {

    private String label;

    public SortOption(String label) {
        this.label = label;
    }


    /**
     * Returns 0 to 4 unchanged and throws IllegalArgumentException for anything else, such as 5 or
     * -1.
     */
    public static int validatePosition(int index) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return index;
        }
        throw new IllegalArgumentException("invalid position " + index);
    }

    public static List<SortOption> defaultOptions() {
        List<SortOption> options = new ArrayList<>();
        options.add(new SortOption("默认排序"));
        options.add(new SortOption("距离由近到远"));
        options.add(new SortOption("均价由低到高"));
        options.add(new SortOption("均价由高到低"));
        options.add(new SortOption("评价由高到低"));
        return options;
    }

    public String getLabel() {
        return label;
    }


    @Override
    public boolean equals(Object obj) {
        // Equality is by label alone, so two separate options with the same label are equal.
        return (obj instanceof SortOption) && ((SortOption) obj).getLabel().equals(getLabel());
    }
}
