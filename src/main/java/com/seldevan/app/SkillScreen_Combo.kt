/*
 * Holds one combo as mapped to and from Firestore documents. Annotated properties bind to document
 * keys of the same name. Every property has a default, which gives the no-argument constructor
 * Firestore needs.
 */
package com.seldevan.app

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Document keys with no matching property are ignored rather than failing the mapping; skills and
 * skillsJson have no PropertyName, so they bind by their own names.
 */
@IgnoreExtraProperties
@Keep
data class SkillScreen_Combo(
    @get:PropertyName("id") @set:PropertyName("id") var id: String = "",
    @get:PropertyName("title") @set:PropertyName("title") var title: String = "",
    @get:PropertyName("subtitle") @set:PropertyName("subtitle") var subtitle: String = "",
    @get:PropertyName("category") @set:PropertyName("category") var category: String = "",
    @get:PropertyName("whyCombo") @set:PropertyName("whyCombo") var whyCombo: String = "",
    @get:PropertyName("proTip") @set:PropertyName("proTip") var proTip: String = "",
    @get:PropertyName("timestamp") @set:PropertyName("timestamp") var timestamp: Long = 0L,
    
    var skills: List<SkillScreen_Detail> = emptyList(),
    var skillsJson: String = ""
) {
    // Important: Firestore requires a default constructor
    constructor() : this("", "", "", "", "", "", 0L, emptyList(), "")
}
