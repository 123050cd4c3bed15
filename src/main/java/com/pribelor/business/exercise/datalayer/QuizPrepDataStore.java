/*
 * Mutable in-memory store for quiz prep data. It holds a set of selected keys, a timestamp per key
 * and category lists grouped by an integer grade, all starting empty and keeping insertion order.
 */
package com.pribelor.business.exercise.datalayer;

import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class QuizPrepDataStore {
    @NotNull
    public final Set<String> selectedKeys;
    @NotNull
    public final Map<String, Long> timestampsByKey;
    @NotNull
    public final Map<Integer, List<PB_EI_QUIZ_PREP.Category>> categoriesByGrade;
    
    public QuizPrepDataStore() {
        super();
        this.timestampsByKey = new LinkedHashMap<>();
        this.categoriesByGrade = new LinkedHashMap<>();
        this.selectedKeys = new LinkedHashSet<>();
    }
}
