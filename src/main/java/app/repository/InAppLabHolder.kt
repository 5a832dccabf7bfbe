/*
 * Wraps a single InAppLab instance so it can be passed around as one object.
 */
package app.repository

import client.boonbon.boonbonsdk.InAppLab

class InAppLabHolder(val inAppLab:InAppLab)
