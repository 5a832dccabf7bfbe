/*
 * Empty marker interface that the fragments here implement as bottom-menu pages.
 */
package app.weldaza

interface BottomMenuPage
