/*
 * Holds a fixed list of English first names, built once in the constructor.
 */
package com.ss.android.share.widget;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Pool of English first names.
 */
public final class NameList {
    @NotNull
    public final ArrayList<String> names;

    public NameList() {
        // Some names appear twice, such as Liam, Noah, Chris, Benjamin, Olivia, Emma and Sophia,
        // so a uniform pick favors them.
        this.names = CollectionsKt.arrayListOf("Ali", "Allison", "Ariana", "Asher", "Bella", "Benjamin", "Camila",
                "Carol", "Chloe", "Chris", "Clarie", "Daniel", "Ellie", "Emily", "Emma", "Ethan",
                "Eva", "Grace", "Hailey", "Han", "Helen", "Henry", "Jacob", "James", "Jayden",
                "Julian", "Liam", "Lilian", "Lucila", "Luke", "Lydia", "Martin", "Noah", "Nora",
                "Olivia", "Oscar", "Ruby", "Samuel", "Sarah", "Sophia", "Stella", "Theressa",
                "Thomas", "Tracy", "Vera", "Vicki", "Vivian", "Yoko", "Zoe", "Liam", "Noah",
                "Oliver", "Elijah", "William", "Bruce", "Chris", "Benjamin", "Lucas", "Alexander",
                "Olivia", "Emma", "Charlotte", "Ava", "Sophia", "Amelia", "Isabella", "Mia",
                "Evelyn", "Harper");
    }
}
