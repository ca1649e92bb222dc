/*
 * Joins seven interfaces into one type and declares no members of its own.
 */
package ui.compose;

public interface AppComposeScope extends W2.e_2, W2.f_2, W2.g_2, W2.h, W2.i_2, W2.j_2, M2.c_2 {}
