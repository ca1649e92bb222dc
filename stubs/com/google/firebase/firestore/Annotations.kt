// Stand-in for Cloud Firestore (see FirebaseFirestore.kt): the annotations that steer toObject and
// the writing of objects (ClassMapper.kt).
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PropertyName(val value: String)

/**
 * This has no effect here, because fields the class lacks are always skipped; in Firestore its
 * absence only brings a logged warning.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
