/*
 * Marker interface with no members, implemented by CreateInviteFragment.
 */
package app.fenvario

interface InviteScreen
