/*
 * Holds fixed integer id arrays that other code passes in when reading styled attributes. The
 * class has only public static final fields and no methods, so nothing here runs beyond static
 * initialization. Every array lists its ids in strictly ascending order with no repeats. Where an
 * array mixes both forms, its hex-written values all come first and are all smaller than its
 * decimal-written ones. Code that reads results by index depends on each id's position, so element
 * order is part of each field's contract. The field references are final but the elements are not,
 * so a write into any array changes it for every user.
 */
package app.screen;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public final class AttrIds {

    /**
     * Six ascending decimal ids. The last four (2130969267, 2130969271, 2130969276, 2130969280)
     * also close idSet076, and the first two of those appear in idSet123, so changing one of these
     * ids means checking those arrays too.
     */
    public static final int[] idSet001 = new int[] {
        2130969074,
        2130969078,
        2130969267,
        2130969271,
        2130969276,
        2130969280
    };
    /**
     * Holds zero elements, just like the one-line {} form used by idSet005 and others, so it has
     * no position to read and any indexing into it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] idSet002 = new int[] {
    };
    /**
     * Its only id, 0x010100B3, is also index 0 of idSet049 and idSet078, so index 0 names the same
     * id in all three arrays.
     */
    public static final int[] idSet003 = new int[] {
        0x010100B3
    };
    /**
     * The same id 0x0101013F sits at index 9 in idSet045 and index 3 in idSet163, so one id can
     * have a different position in each array that holds it.
     */
    public static final int[] idSet004 = new int[] {
        0x0101013F
    };
    public static final int[] idSet005 = new int[] {};
    /**
     * Any new id must go in sorted position, which shifts every later element. For example,
     * inserting a value between 2130968667 and 2130968793 moves 2130968793 from index 2 to index
     * 3, and every reader of those later positions must follow.
     */
    public static final int[] idSet006 = new int[] {
        2130968660,
        2130968667,
        2130968793,
        2130969042,
        2130969516,
        2130969634
    };
    public static final int[] idSet007 = new int[] {
        2130968973,
        2130969080
    };
    /**
     * Three consecutive values, 2130968615 to 2130968617, in ascending order.
     */
    public static final int[] idSet008 = new int[] {
        2130968615,
        2130968616,
        2130968617
    };
    public static final int[] idSet009 = new int[] {};
    /**
     * Holds the same six values in the same order as idSet146, but as a separate array object. A
     * reference comparison between the two is false, and a write to one does not show in the
     * other.
     */
    public static final int[] idSet010 = new int[] {
        0x0101011C,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030C,
        0x0101030D
    };
    /**
     * 0x01010199 is at index 1 here but at index 0 in idSet012, and idSet147 holds it alone.
     */
    public static final int[] idSet011 = new int[] {
        0x010100D0,
        0x01010199
    };
    public static final int[] idSet012 = new int[] {
        0x01010199,
        0x01010449,
        0x0101044A,
        0x0101044B
    };
    /**
     * Empty, like the other {} fields, so any read by position through it finds nothing.
     */
    public static final int[] idSet013 = new int[] {};
    public static final int[] idSet014 = new int[] {
        2130969499,
        2130969500,
        2130969502,
        2130969503
    };
    public static final int[] idSet015 = new int[] {
        2130969190,
        2130969191
    };
    /**
     * One hex id comes before three decimal ids. Ascending order still holds because the
     * hex-written value is far smaller than any decimal one here.
     */
    public static final int[] idSet016 = new int[] {
        0x01010119,
        2130969490,
        2130969620,
        2130969621
    };
    public static final int[] idSet017 = new int[] {
        0x01010142,
        2130969614,
        2130969615,
        2130969616
    };
    /**
     * Seven hex ids in ascending order. 0x01010034 also opens idSet099, idSet161 and idSet163,
     * each time at index 0.
     */
    public static final int[] idSet018 = new int[] {
        0x01010034,
        0x0101016D,
        0x0101016E,
        0x0101016F,
        0x01010170,
        0x01010392,
        0x01010393
    };
    public static final int[] idSet019 = new int[] {};
    public static final int[] idSet020 = new int[] {};
    public static final int[] idSet021 = new int[] {
        0x0101030E,
        2130969450
    };
    public static final int[] idSet022 = new int[] {
        2130968661,
        2130968673,
        2130968675,
        2130969057,
        2130969266,
        2130969333,
        2130969680
    };
    public static final int[] idSet023 = new int[] {};
    public static final int[] idSet024 = new int[] {
        2130969085,
        2130969423
    };
    public static final int[] idSet025 = new int[] {};
    public static final int[] idSet026 = new int[] {
        2130969092
    };
    public static final int[] idSet027 = new int[] {};
    public static final int[] idSet028 = new int[] {
        2130968626
    };
    public static final int[] idSet029 = new int[] {
        2130969622
    };
    public static final int[] idSet030 = new int[] {
        2130969421,
        2130969463
    };
    public static final int[] idSet031 = new int[] {};
    /**
     * Six consecutive values, 2130968739 to 2130968744, so index i holds 2130968739 plus i.
     */
    public static final int[] idSet032 = new int[] {
        2130968739,
        2130968740,
        2130968741,
        2130968742,
        2130968743,
        2130968744
    };
    /**
     * Three consecutive hex ids are followed by three ascending decimal ids. The split keeps the
     * array sorted, because the hex values are the smaller ones.
     */
    public static final int[] idSet033 = new int[] {
        0x010101EF,
        0x010101F0,
        0x010101F1,
        2130968919,
        2130969522,
        2130969523
    };
    public static final int[] idSet034 = new int[] {};
    public static final int[] idSet035 = new int[] {
        2130968749,
        2130968768,
        2130968769,
        2130968770,
        2130969455,
        2130969476,
        2130969478
    };
    public static final int[] idSet036 = new int[] {
        2130969075,
        2130969077,
        2130969079
    };
    public static final int[] idSet037 = new int[] {
        2130968782,
        2130968785
    };
    public static final int[] idSet038 = new int[] {
        2130968783,
        2130969258,
        2130969456
    };
    public static final int[] idSet039 = new int[] {
        2130968811
    };
    public static final int[] idSet040 = new int[] {};
    public static final int[] idSet041 = new int[] {
        2130969134,
        2130969135
    };
    public static final int[] idSet042 = new int[] {
        0x010101A5,
        0x0101031F,
        2130968627
    };
    /**
     * A single hex id comes first. 2130968721 at index 2 also opens idSet094 and idSet096.
     */
    public static final int[] idSet043 = new int[] {
        0x01010107,
        2130968714,
        2130968721,
        2130968722
    };
    public static final int[] idSet044 = new int[] {};
    /**
     * The largest array: fourteen hex ids, then long decimal runs. The runs are not fully
     * consecutive, because 2130969014, 2130969178, 2130969187 and 2130969188 are absent. A
     * position therefore cannot be computed from an id by subtraction; for example, 2130969015
     * sits directly after 2130969013.
     */
    public static final int[] idSet045 = new int[] {
        0x010100C4,
        0x010100D5,
        0x010100D6,
        0x010100D7,
        0x010100D8,
        0x010100D9,
        0x010100DC,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x010103B3,
        0x010103B4,
        0x01010440,
        2130968677,
        2130968678,
        2130968679,
        2130968745,
        2130968842,
        2130968845,
        2130968846,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969006,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969013,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969128,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969189
    };
    public static final int[] idSet046 = new int[] {
        2130968848,
        2130969397
    };
    public static final int[] idSet047 = new int[] {};
    public static final int[] idSet048 = new int[] {
        2130969118,
        2130969504
    };
    /**
     * After 0x010100B3, this holds 2130969178, 2130969187 and 2130969188, exactly the values
     * skipped inside idSet045's decimal runs.
     */
    public static final int[] idSet049 = new int[] {
        0x010100B3,
        2130969131,
        2130969132,
        2130969133,
        2130969178,
        2130969187,
        2130969188
    };
    public static final int[] idSet050 = new int[] {};
    public static final int[] idSet051 = new int[] {};
    public static final int[] idSet052 = new int[] {};
    /**
     * Its single id, 2130969677, is also the last element of idSet081.
     */
    public static final int[] idSet053 = new int[] {
        2130969677
    };
    public static final int[] idSet054 = new int[] {
        2130968796,
        2130968949,
        2130968983,
        2130969048,
        2130969469,
        2130969474
    };
    /**
     * idSet057 holds only this array's first element, 2130968680, so that id is at index 0 in both
     * arrays.
     */
    public static final int[] idSet055 = new int[] {
        2130968680,
        2130968681
    };
    public static final int[] idSet056 = new int[] {};
    public static final int[] idSet057 = new int[] {
        2130968680
    };
    public static final int[] idSet058 = new int[] {
        2130969106,
        2130969196
    };
    /**
     * Seven consecutive ids, 2130969022 to 2130969028.
     */
    public static final int[] idSet059 = new int[] {
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028
    };
    public static final int[] idSet060 = new int[] {};
    public static final int[] idSet061 = new int[] {
        0x01010109,
        0x01010200,
        2130969033
    };
    /**
     * Differs from idSet063 only by 0x010100D0. At index 1 this array yields 0x010100D0 while
     * idSet063 yields 0x010100D1, so indices are not interchangeable between the two.
     */
    public static final int[] idSet062 = new int[] {
        0x01010003,
        0x010100D0,
        0x010100D1
    };
    public static final int[] idSet063 = new int[] {
        0x01010003,
        0x010100D1
    };
    public static final int[] idSet064 = new int[] {};
    public static final int[] idSet065 = new int[] {
        0x010101A5,
        0x01010514
    };
    public static final int[] idSet066 = new int[] {};
    public static final int[] idSet067 = new int[] {
        2130969346,
        2130969348,
        2130969349,
        2130969352
    };
    /**
     * This and the following empty fields through idSet075 each hold zero elements.
     */
    public static final int[] idSet068 = new int[] {};
    public static final int[] idSet069 = new int[] {};
    public static final int[] idSet070 = new int[] {};
    public static final int[] idSet071 = new int[] {};
    public static final int[] idSet072 = new int[] {};
    public static final int[] idSet073 = new int[] {};
    public static final int[] idSet074 = new int[] {};
    public static final int[] idSet075 = new int[] {};
    /**
     * Shares most of its decimal ids with idSet045 but lacks 2130969167, and it ends with the four
     * ids that close idSet001. Its hex part matches idSet045 only at 0x010100C4, so positions
     * cannot be copied between the two arrays.
     */
    public static final int[] idSet076 = new int[] {
        0x010100C4,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x010103B5,
        0x010103B6,
        2130968677,
        2130968678,
        2130968679,
        2130968745,
        2130968845,
        2130968846,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969267,
        2130969271,
        2130969276,
        2130969280
    };
    public static final int[] idSet077 = new int[] {};
    public static final int[] idSet078 = new int[] {
        0x010100B3,
        0x010100F4,
        0x010100F5,
        0x01010181
    };
    public static final int[] idSet079 = new int[] {
        2130969072,
        2130969076
    };
    /**
     * Two consecutive hex ids in ascending order.
     */
    public static final int[] idSet080 = new int[] {
        0x010102AC,
        0x010102AD
    };
    /**
     * idSet111 holds the first four elements of this array in the same order, so indices 0 to 3
     * match between them. Index 4, 2130969677, exists only here.
     */
    public static final int[] idSet081 = new int[] {
        0x010100B2,
        0x010101F8,
        2130968964,
        2130968965,
        2130969677
    };
    public static final int[] idSet082 = new int[] {
        2130968777,
        2130969069,
        2130969070
    };
    /**
     * Nine consecutive ids, 2130968651 to 2130968659.
     */
    public static final int[] idSet083 = new int[] {
        2130968651,
        2130968652,
        2130968653,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968659
    };
    /**
     * Sixteen consecutive ids, 2130969217 to 2130969232, so index 15 holds 2130969232.
     */
    public static final int[] idSet084 = new int[] {
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232
    };
    public static final int[] idSet085 = new int[] {};
    public static final int[] idSet086 = new int[] {
        2130968662,
        2130968663,
        2130968664,
        2130968665
    };
    /**
     * Five consecutive ids, 2130969235 to 2130969239.
     */
    public static final int[] idSet087 = new int[] {
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239
    };
    public static final int[] idSet088 = new int[] {
        0x01010220
    };
    public static final int[] idSet089 = new int[] {};
    public static final int[] idSet090 = new int[] {
        2130968748,
        2130969455,
        2130969478
    };
    public static final int[] idSet091 = new int[] {};
    public static final int[] idSet092 = new int[] {};
    public static final int[] idSet093 = new int[] {};
    /**
     * Same two values in the same order as idSet096, but as a distinct array object.
     */
    public static final int[] idSet094 = new int[] {
        2130968721,
        2130969676
    };
    /**
     * Thirteen consecutive ids, 2130969308 to 2130969320.
     */
    public static final int[] idSet095 = new int[] {
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320
    };
    public static final int[] idSet096 = new int[] {
        2130968721,
        2130969676
    };
    public static final int[] idSet097 = new int[] {
        2130969458,
        2130969461
    };
    /**
     * Shares its last two ids with idSet099 at the same indices: 0x0101057F at index 1 and
     * 2130969195 at index 2. Only index 0 differs between the two arrays.
     */
    public static final int[] idSet098 = new int[] {
        0x010104B6,
        0x0101057F,
        2130969195
    };
    public static final int[] idSet099 = new int[] {
        0x01010034,
        0x0101057F,
        2130969195
    };
    public static final int[] idSet100 = new int[] {
        2130968784,
        2130969117
    };
    public static final int[] idSet101 = new int[] {
        2130969324,
        2130969513,
        2130969623
    };
    /**
     * Six hex ids. 0x010100D0 at index 1 here is at index 0 in idSet011, idSet145 and idSet170.
     */
    public static final int[] idSet102 = new int[] {
        0x0101000E,
        0x010100D0,
        0x01010194,
        0x010101DE,
        0x010101DF,
        0x010101E0
    };
    public static final int[] idSet103 = new int[] {};
    public static final int[] idSet104 = new int[] {};
    /**
     * Six consecutive ids, 2130969281 to 2130969286.
     */
    public static final int[] idSet105 = new int[] {
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286
    };
    public static final int[] idSet106 = new int[] {
        2130968636,
        2130968930,
        2130969301,
        2130969303,
        2130969361,
        2130969656
    };
    public static final int[] idSet107 = new int[] {
        2130969336,
        2130969339
    };
    public static final int[] idSet108 = new int[] {
        2130968639,
        2130968886,
        2130969128,
        2130969287,
        2130969302,
        2130969470
    };
    public static final int[] idSet109 = new int[] {
        2130968903,
        2130969129
    };
    public static final int[] idSet110 = new int[] {
        2130969564,
        2130969565,
        2130969566
    };
    public static final int[] idSet111 = new int[] {
        0x010100B2,
        0x010101F8,
        2130968964,
        2130968965
    };
    public static final int[] idSet112 = new int[] {};
    public static final int[] idSet113 = new int[] {
        2130969041,
        2130969274
    };
    public static final int[] idSet114 = new int[] {};
    public static final int[] idSet115 = new int[] {
        2130968780,
        2130969563
    };
    public static final int[] idSet116 = new int[] {};
    public static final int[] idSet117 = new int[] {
        0x01010176,
        0x010102C9,
        2130969343
    };
    public static final int[] idSet118 = new int[] {
        2130969498
    };
    public static final int[] idSet119 = new int[] {};
    /**
     * Same four values in the same order as idSet121, but as a separate array, so a write to one
     * leaves the other unchanged.
     */
    public static final int[] idSet120 = new int[] {
        0x010100F2,
        0x01010129,
        0x0101012A,
        2130968624
    };
    public static final int[] idSet121 = new int[] {
        0x010100F2,
        0x01010129,
        0x0101012A,
        2130968624
    };
    public static final int[] idSet122 = new int[] {
        0x010101E7,
        2130969081,
        2130969342
    };
    public static final int[] idSet123 = new int[] {
        0x0101011F,
        0x01010120,
        2130969267,
        2130969271
    };
    public static final int[] idSet124 = new int[] {};
    /**
     * Two hex ids are followed by three decimal ids. 2130969302 at index 3 is also in idSet108,
     * where it sits at index 4.
     */
    public static final int[] idSet125 = new int[] {
        0x010100DC,
        0x0101031F,
        2130969167,
        2130969302,
        2130969682
    };
    public static final int[] idSet126 = new int[] {
        2130969258
    };
    public static final int[] idSet127 = new int[] {
        2130969598
    };
    public static final int[] idSet128 = new int[] {
        2130969278,
        2130969679
    };
    public static final int[] idSet129 = new int[] {
        2130969345,
        2130969351
    };
    public static final int[] idSet130 = new int[] {};
    public static final int[] idSet131 = new int[] {
        2130969083
    };
    public static final int[] idSet132 = new int[] {
        2130968687
    };
    public static final int[] idSet133 = new int[] {};
    public static final int[] idSet134 = new int[] {
        0x010100F2,
        0x01010136,
        2130968618,
        2130969275,
        2130969446,
        2130969471,
        2130969674
    };
    public static final int[] idSet135 = new int[] {};
    /**
     * Ten ascending ids with 2130968872 absent, so the value at index 5 is 2130968873, not
     * 2130968872.
     */
    public static final int[] idSet136 = new int[] {
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877
    };
    public static final int[] idSet137 = new int[] {};
    public static final int[] idSet138 = new int[] {
        2130968718,
        2130968823,
        2130969438
    };
    /**
     * Twenty-four consecutive ids, 2130969369 to 2130969392.
     */
    public static final int[] idSet139 = new int[] {
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392
    };
    public static final int[] idSet140 = new int[] {};
    /**
     * Three consecutive ids. The next value, 2130969484, is held alone in idSet143.
     */
    public static final int[] idSet141 = new int[] {
        2130969481,
        2130969482,
        2130969483
    };
    public static final int[] idSet142 = new int[] {};
    public static final int[] idSet143 = new int[] {
        2130969484
    };
    public static final int[] idSet144 = new int[] {
        0x010100B2,
        0x01010176,
        0x0101017B,
        0x01010262,
        2130969400
    };
    public static final int[] idSet145 = new int[] {
        0x010100D0,
        2130968847
    };
    /**
     * Equal element by element to idSet010, but a distinct object.
     */
    public static final int[] idSet146 = new int[] {
        0x0101011C,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030C,
        0x0101030D
    };
    public static final int[] idSet147 = new int[] {
        0x01010199
    };
    public static final int[] idSet148 = new int[] {
        2130968905
    };
    public static final int[] idSet149 = new int[] {
        2130968931,
        2130968932,
        2130968936,
        2130968939
    };
    public static final int[] idSet150 = new int[] {};
    public static final int[] idSet151 = new int[] {
        2130969676
    };
    public static final int[] idSet152 = new int[] {};
    public static final int[] idSet153 = new int[] {};
    public static final int[] idSet154 = new int[] {
        2130968669,
        2130968670,
        2130969084
    };
    public static final int[] idSet155 = new int[] {
        2130969234
    };
    public static final int[] idSet156 = new int[] {
        0x01010002,
        0x010100F2,
        0x0101014F
    };
    /**
     * Ascending, but with gaps at 2130969533, 2130969535, 2130969557, 2130969560 and 2130969561,
     * so positions cannot be derived from the values.
     */
    public static final int[] idSet157 = new int[] {
        2130969532,
        2130969534,
        2130969536,
        2130969537,
        2130969538,
        2130969539,
        2130969540,
        2130969541,
        2130969542,
        2130969543,
        2130969544,
        2130969545,
        2130969546,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969558,
        2130969559,
        2130969562
    };
    public static final int[] idSet158 = new int[] {};
    public static final int[] idSet159 = new int[] {
        2130969595
    };
    public static final int[] idSet160 = new int[] {};
    public static final int[] idSet161 = new int[] {
        0x01010034,
        2130968961,
        2130968962
    };
    public static final int[] idSet162 = new int[] {};
    public static final int[] idSet163 = new int[] {
        0x01010034,
        0x010100D5,
        0x010100F6,
        0x0101013F,
        0x01010140,
        0x0101014F,
        2130968671
    };
    /**
     * Nine consecutive hex ids, 0x01010320 to 0x01010328, then two larger hex ids. 0x01010440 at
     * index 10 also sits at index 13 of idSet045.
     */
    public static final int[] idSet164 = new int[] {
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440
    };
    public static final int[] idSet165 = new int[] {};
    /**
     * 2130968847 at index 0 is also the second element of idSet145.
     */
    public static final int[] idSet166 = new int[] {
        2130968847,
        2130969429,
        2130969430,
        2130969431,
        2130969432
    };
    public static final int[] idSet167 = new int[] {
        0x01010000,
        0x010100DA,
        2130969347,
        2130969350,
        2130969600
    };
    public static final int[] idSet168 = new int[] {
        0x010100D4,
        2130968671,
        2130968672
    };
    public static final int[] idSet169 = new int[] {
        0x010100C4
    };
    public static final int[] idSet170 = new int[] {
        0x010100D0,
        0x010100F2,
        0x010100F3
    };
    /**
     * Nineteen consecutive ids, 2130969691 to 2130969709.
     */
    public static final int[] idSet171 = new int[] {
        2130969691,
        2130969692,
        2130969693,
        2130969694,
        2130969695,
        2130969696,
        2130969697,
        2130969698,
        2130969699,
        2130969700,
        2130969701,
        2130969702,
        2130969703,
        2130969704,
        2130969705,
        2130969706,
        2130969707,
        2130969708,
        2130969709
    };
    /**
     * Together with idSet173 and idSet174, this array covers every value from 2130968829 to
     * 2130968840 exactly once, with no id shared between the three arrays.
     */
    public static final int[] idSet172 = new int[] {
        2130968829,
        2130968831,
        2130968832,
        2130968836,
        2130968837,
        2130968839
    };
    public static final int[] idSet173 = new int[] {
        2130968830,
        2130968834,
        2130968835,
        2130968840
    };
    /**
     * Holds the two values in that range that are left out of idSet172 and idSet173.
     */
    public static final int[] idSet174 = new int[] {
        2130968833,
        2130968838
    };

}
