/*
 * Empty marker interface with no members.
 */
package app.network.api

interface ApiTag
