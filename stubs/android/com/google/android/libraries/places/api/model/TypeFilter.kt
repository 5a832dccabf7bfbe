// Stand-in for the Places SDK's TypeFilter (the Places service is a Google server, absent here): the
// kind of results an autocomplete asks for.
package com.google.android.libraries.places.api.model

enum class TypeFilter { ADDRESS }
