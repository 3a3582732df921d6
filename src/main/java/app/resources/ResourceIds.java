/*
 * Holds only static final fields and no methods: int arrays of ids, plus int constants that name
 * positions inside those arrays. Every ATTRS_n_INDEX_k constant has the value k, so
 * ATTRS_11[ATTRS_11_INDEX_3] reads 2130968966. The arrays are built once when the class is
 * initialized, and every reader gets the same array object. The position constants are constant
 * variables, so code that uses them holds the number itself; reading one does not initialize this
 * class, and changing one means rebuilding the classes that use it. Many ids recur in several
 * arrays at different positions, so a constant only means something against its own array.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, each followed by the positions of
 * single attributes within that array.
 */
public final class ResourceIds {

    /**
     * The brackets after the name are the C-style spelling of int[], so the field is still an int
     * array. Its 29 ids run in ascending order. No position constants are declared for this array,
     * so a position in it can only be written as a literal: index 12 holds 2130968966 and index 26
     * holds 2130969614.
     */
    public static final int ATTRS_1[] = { 2130968657, 2130968664, 2130968665, 2130968868, 2130968869, 2130968870,
                                    2130968871, 2130968872, 2130968873, 2130968912, 2130968934, 2130968935, 2130968966,
                                    2130969076, 2130969083, 2130969091, 2130969092, 2130969096, 2130969115, 2130969137,
                                    2130969260, 2130969389, 2130969447, 2130969455, 2130969456, 2130969610, 2130969614,
                                    2130969743, 2130969756};
    /**
     * Its only id, 16842931, is also element 0 of ATTRS_40, ATTRS_63 and ATTRS_94. Each of those
     * is a separate array object, so a position constant declared for one of them says nothing
     * about this one.
     */
    public static final int ATTRS_2[] = { 16842931};
    /**
     * Holds one id, 16843071, and has no position constant. The same id is at index 11 of ATTRS_35
     * and ATTRS_38 but at index 16 of ATTRS_36, so a position cannot be carried from one array to
     * another.
     */
    public static final int ATTRS_3[] = { 16843071};
    /**
     * A zero-length array. A loop over it runs no times, and reading any index, 0 included, throws
     * ArrayIndexOutOfBoundsException. The field holds the one empty array created at class
     * initialization; reading it does not create a new one.
     */
    public static final int ATTRS_4[] = new int[0];
    /**
     * Five of these six ids also appear in ATTRS_1, but at other positions: 2130969614 is index 4
     * here and index 26 there. Only 2130968805 does not occur in ATTRS_1.
     */
    public static final int ATTRS_5[] = { 2130968657, 2130968664, 2130968805, 2130969076, 2130969614, 2130969756};
    public static final int ATTRS_6[] = { 2130968990, 2130969122};
    public static final int ATTRS_7[] = { 16842994, 2130968720, 2130968721, 2130969249, 2130969250, 2130969384, 2130969555, 2130969561};
    /**
     * Holds the same six ids in the same order as ATTRS_114, yet the two fields refer to two
     * distinct arrays. ATTRS_8 == ATTRS_114 is false, while java.util.Arrays.equals on them is
     * true, and writing an element of one leaves the other unchanged.
     */
    public static final int ATTRS_8[] = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The id 16843161 is index 1 here, index 0 of ATTRS_10 and the only element of ATTRS_115.
     */
    public static final int ATTRS_9[] = { 16842960, 16843161};
    public static final int ATTRS_10[] = { 16843161, 16843849, 16843850, 16843851};
    /**
     * The first array in the class to have position constants. The eight constants that follow
     * cover indexes 0 through 7, which is every slot of this eight-element array. As a worked
     * case, ATTRS_11[ATTRS_11_INDEX_3] is 2130968966, while the same id sits at index 1 of
     * ATTRS_21 and index 12 of ATTRS_1.
     */
    public static final int ATTRS_11[] = { 16842964, 16843919, 16844096, 2130968966, 2130968991, 2130969239, 2130969240, 2130969600};
    /**
     * Each constant is a plain literal, not a value computed from the array. Inserting or removing
     * an id anywhere before the last slot therefore shifts the later ids without changing these
     * numbers, and the constants have to be renumbered by hand to keep pointing at the same ids.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_12[] = { 2130969594, 2130969595, 2130969597, 2130969598};
    /**
     * Three ids with constants for indexes 0, 1 and 2, so every slot has a name;
     * ATTRS_13[ATTRS_13_INDEX_2] reads 2130969237.
     */
    public static final int ATTRS_13[] = { 2130969235, 2130969236, 2130969237};
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_14[] = { 16843033, 2130969583, 2130969741, 2130969742};
    public static final int ATTRS_15[] = { 16843074, 2130969736, 2130969737, 2130969738};
    public static final int ATTRS_16[] = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Four of these ids, 2130969054, 2130969063, 2130969657 and 2130969712, also close ATTRS_121.
     * Here they sit at indexes 16, 17, 20 and 21, and there at 12 through 15, because this array
     * has other ids between them.
     */
    public static final int ATTRS_17[] = { 16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130968955, 2130968970, 2130969023, 2130969054, 2130969063, 2130969164, 2130969242, 2130969657, 2130969712};
    /**
     * No position constants are declared for this array. Its id 2130969091 is also ATTRS_1[15],
     * another case of one id holding different positions in different arrays.
     */
    public static final int ATTRS_18[] = { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968649, 2130968694, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968723, 2130968724, 2130968749, 2130968758, 2130968818, 2130968819, 2130968820, 2130968822, 2130968823, 2130968824, 2130968825, 2130968842, 2130968844, 2130968855, 2130968883, 2130968931, 2130968932, 2130968933, 2130968937, 2130968942, 2130968959, 2130968960, 2130968963, 2130968964, 2130968965, 2130969091, 2130969109, 2130969245, 2130969246, 2130969247, 2130969248, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969415, 2130969416, 2130969417, 2130969446, 2130969448, 2130969463, 2130969465, 2130969466, 2130969467, 2130969500, 2130969503, 2130969504, 2130969505, 2130969571, 2130969572, 2130969622, 2130969680, 2130969682, 2130969683, 2130969684, 2130969686, 2130969687, 2130969688, 2130969689, 2130969700, 2130969701, 2130969758, 2130969759, 2130969761, 2130969762, 2130969799, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822};
    /**
     * Twelve ids, with constants for indexes 0 through 11. ATTRS_19_INDEX_11 names the last slot
     * because the length is 12, and ATTRS_19[ATTRS_19_INDEX_11] reads 2130969798.
     */
    public static final int ATTRS_19[] = { 2130968658, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969093, 2130969094, 2130969321, 2130969396, 2130969797, 2130969798};
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_19_INDEX_5 = 5;
    public static final int ATTRS_19_INDEX_6 = 6;
    public static final int ATTRS_19_INDEX_7 = 7;
    public static final int ATTRS_19_INDEX_8 = 8;
    public static final int ATTRS_19_INDEX_9 = 9;
    public static final int ATTRS_19_INDEX_10 = 10;
    public static final int ATTRS_19_INDEX_11 = 11;
    public static final int ATTRS_20[] = { 16843065, 2130969081, 2130969116, 2130969333, 2130969548, 2130969550, 2130969771, 2130969774, 2130969776};
    /**
     * The ids 2130969408, 2130969410 and 2130969411 are indexes 9, 10 and 11 here but 13, 14 and
     * 15 of ATTRS_23, where they are named by ATTRS_23_INDEX_13 through ATTRS_23_INDEX_15.
     */
    public static final int ATTRS_21[] = { 2130968666, 2130968966, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969084, 2130969388, 2130969408, 2130969410, 2130969411};
    /**
     * Both slots are named: ATTRS_22_INDEX_0 gives 16843072 and ATTRS_22_INDEX_1 gives 2130969131.
     */
    public static final int ATTRS_22[] = { 16843072, 2130969131};
    public static final int ATTRS_22_INDEX_0 = 0;
    public static final int ATTRS_22_INDEX_1 = 1;
    /**
     * Holds nineteen ids, but constants exist only for indexes 0 through 17. Index 18, which holds
     * 2130969512, has no named position. ATTRS_23_INDEX_17 reads 2130969509, and ATTRS_23_INDEX_13
     * reads 2130969408, which is index 9 of ATTRS_21.
     */
    public static final int ATTRS_23[] = { 16843039, 16843040, 16843840, 2130968666, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130969069, 2130969408, 2130969410, 2130969411, 2130969414, 2130969509, 2130969512};
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_4 = 4;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_23_INDEX_6 = 6;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_23_INDEX_8 = 8;
    public static final int ATTRS_23_INDEX_9 = 9;
    public static final int ATTRS_23_INDEX_10 = 10;
    public static final int ATTRS_23_INDEX_11 = 11;
    public static final int ATTRS_23_INDEX_12 = 12;
    public static final int ATTRS_23_INDEX_13 = 13;
    public static final int ATTRS_23_INDEX_14 = 14;
    public static final int ATTRS_23_INDEX_15 = 15;
    public static final int ATTRS_23_INDEX_16 = 16;
    public static final int ATTRS_23_INDEX_17 = 17;
    public static final int ATTRS_24[] = { 2130968627};
    public static final int ATTRS_25[] = { 16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968874, 2130968875, 2130968877, 2130968878, 2130968880};
    /**
     * Holds forty-two ids, with constants for indexes 0 through 37 and 39 through 41. Index 38
     * holds 2130969512 and can only be reached with the literal 38. Index 37 holds 2130969509, and
     * index 41, the last slot, holds 2130969717.
     */
    public static final int ATTRS_26[] = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968752, 2130968753, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968980, 2130969082, 2130969097, 2130969101, 2130969482, 2130969509, 2130969512, 2130969552, 2130969702, 2130969717};
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_11 = 11;
    public static final int ATTRS_26_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_13 = 13;
    public static final int ATTRS_26_INDEX_14 = 14;
    public static final int ATTRS_26_INDEX_15 = 15;
    public static final int ATTRS_26_INDEX_16 = 16;
    public static final int ATTRS_26_INDEX_17 = 17;
    public static final int ATTRS_26_INDEX_18 = 18;
    public static final int ATTRS_26_INDEX_19 = 19;
    public static final int ATTRS_26_INDEX_20 = 20;
    public static final int ATTRS_26_INDEX_21 = 21;
    public static final int ATTRS_26_INDEX_22 = 22;
    public static final int ATTRS_26_INDEX_23 = 23;
    public static final int ATTRS_26_INDEX_24 = 24;
    public static final int ATTRS_26_INDEX_25 = 25;
    public static final int ATTRS_26_INDEX_26 = 26;
    public static final int ATTRS_26_INDEX_27 = 27;
    public static final int ATTRS_26_INDEX_28 = 28;
    public static final int ATTRS_26_INDEX_29 = 29;
    public static final int ATTRS_26_INDEX_30 = 30;
    public static final int ATTRS_26_INDEX_31 = 31;
    public static final int ATTRS_26_INDEX_32 = 32;
    public static final int ATTRS_26_INDEX_33 = 33;
    public static final int ATTRS_26_INDEX_34 = 34;
    public static final int ATTRS_26_INDEX_35 = 35;
    public static final int ATTRS_26_INDEX_36 = 36;
    public static final int ATTRS_26_INDEX_37 = 37;
    /**
     * Numbering resumes at 39 after the unnamed index 38, so ATTRS_26[ATTRS_26_INDEX_39] reads
     * 2130969552.
     */
    public static final int ATTRS_26_INDEX_39 = 39;
    public static final int ATTRS_26_INDEX_40 = 40;
    public static final int ATTRS_26_INDEX_41 = 41;
    /**
     * Seven ids, each with a constant. The ids at indexes 4 and 6, 2130969506 and 2130969563, are
     * indexes 1 and 2 of ATTRS_70. ATTRS_27_INDEX_4 and ATTRS_70_INDEX_1 therefore name the same
     * id through different numbers.
     */
    public static final int ATTRS_27[] = { 2130968751, 2130968770, 2130968771, 2130968772, 2130969506, 2130969562, 2130969563};
    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_27_INDEX_2 = 2;
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_27_INDEX_6 = 6;
    public static final int ATTRS_28[] = { 2130969117, 2130969119, 2130969121};
    public static final int ATTRS_29[] = { 2130968794, 2130968797};
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;
    /**
     * ATTRS_30_INDEX_1 reads 2130969309, which is also the only element of ATTRS_100, named there
     * by ATTRS_100_INDEX_0. The id is the same but the position numbers differ.
     */
    public static final int ATTRS_30[] = { 2130968795, 2130969309, 2130969507};
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;
    public static final int ATTRS_31[] = { 2130968809, 2130968810, 2130968811, 2130968881, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969007, 2130969065, 2130969324, 2130969490, 2130969492, 2130969601, 2130969743, 2130969745, 2130969746, 2130969753, 2130969757};
    public static final int ATTRS_32[] = { 2130969173, 2130969174};
    public static final int ATTRS_33[] = { 16843173, 16843551, 16844359, 2130968628, 2130969160};
    public static final int ATTRS_34[] = { 16843015, 2130968718, 2130968725, 2130968726};
    /**
     * Its first thirteen ids match ATTRS_38 in the same order. ATTRS_38 then puts 16843189 and
     * 16843190 before 16843551, so 16843551 is index 13 here but index 15 there.
     */
    public static final int ATTRS_35[] = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968676, 2130968677, 2130968678, 2130968745, 2130968863, 2130968864, 2130968946, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969233, 2130969238, 2130969366, 2130969367, 2130969423, 2130969430, 2130969439, 2130969457, 2130969458, 2130969459, 2130969779, 2130969781, 2130969783, 2130969804};
    /**
     * Shares its leading id 16842948 with ATTRS_35, ATTRS_38 and ATTRS_61, but places five more
     * ids right after it. Its index 1 is therefore 16842965, where those arrays have 16842960.
     */
    public static final int ATTRS_36[] = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678, 2130968745, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968860, 2130968863, 2130968864, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969167, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969233, 2130969234, 2130969238};
    public static final int ATTRS_37[] = { 2130968866, 2130969435};
    public static final int ATTRS_38[] = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968676, 2130968677, 2130968678, 2130968745, 2130968859, 2130968863, 2130968864, 2130968929, 2130968946, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969233, 2130969238, 2130969366, 2130969367, 2130969423, 2130969430, 2130969439, 2130969459, 2130969781, 2130969783};
    public static final int ATTRS_39[] = { 2130969159, 2130969599};
    public static final int ATTRS_40[] = { 16842931, 2130969170, 2130969171, 2130969172, 2130969221, 2130969231, 2130969232};
    public static final int ATTRS_41[] = { 2130968647, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968913, 2130968914, 2130968915, 2130969330};
    public static final int ATTRS_42[] = { 2130968644, 2130968645, 2130968674, 2130968817, 2130968951, 2130969068, 2130969570, 2130969724};
    /**
     * Its one id, 2130968966, recurs at many positions elsewhere: index 3 of ATTRS_11, 1 of
     * ATTRS_21, 1 of ATTRS_44, 4 of ATTRS_46, 9 of ATTRS_69, 1 of ATTRS_92 and 6 of ATTRS_111.
     */
    public static final int ATTRS_43[] = { 2130968966};
    public static final int ATTRS_44[] = { 2130968808, 2130968966, 2130969001, 2130969082, 2130969552, 2130969559};
    /**
     * Both slots are named. ATTRS_45_INDEX_0 and ATTRS_47_INDEX_0 are both 0 and both read
     * 2130968679; this array adds 2130968680 at index 1.
     */
    public static final int ATTRS_45[] = { 2130968679, 2130968680};
    public static final int ATTRS_45_INDEX_0 = 0;
    public static final int ATTRS_45_INDEX_1 = 1;
    public static final int ATTRS_46[] = { 16842766, 2130968666, 2130968667, 2130968693, 2130968966, 2130968980, 2130969013, 2130969014, 2130969082, 2130969095, 2130969323, 2130969453, 2130969482, 2130969509, 2130969512, 2130969552, 2130969792};
    public static final int ATTRS_47[] = { 2130968679};
    public static final int ATTRS_47_INDEX_0 = 0;
    public static final int ATTRS_48[] = { 2130969148, 2130969243};
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_48_INDEX_1 = 1;
    public static final int ATTRS_49[] = { 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061};
    public static final int ATTRS_50[] = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969053, 2130969062, 2130969063, 2130969064, 2130969788};
    public static final int ATTRS_51[] = { 16843017, 16843264, 2130969066};
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int ATTRS_51_INDEX_1 = 1;
    public static final int ATTRS_51_INDEX_2 = 2;
    public static final int ATTRS_52[] = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int ATTRS_53[] = { 16843173, 16844052};
    public static final int ATTRS_54[] = { 2130968630, 2130968690, 2130968711, 2130968882, 2130968903, 2130969110, 2130969111, 2130969112, 2130969113, 2130969406, 2130969484, 2130969485, 2130969487, 2130969806};
    /**
     * These four ids equal ATTRS_23 from index 13 onward, so ATTRS_55[k] matches ATTRS_23[k + 13]
     * for k from 0 to 3. For example, ATTRS_55[3] and ATTRS_23[16] are both 2130969414.
     */
    public static final int ATTRS_55[] = { 2130969408, 2130969410, 2130969411, 2130969414};
    public static final int ATTRS_56[] = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968905, 2130969067, 2130969366, 2130969368, 2130969779, 2130969781, 2130969783};
    /**
     * Holds twenty-one ids, and its first sixteen match ATTRS_59 exactly. After those, this array
     * has 2130969808 through 2130969812 and ATTRS_59 has 2130969807 through 2130969811, so
     * 2130969808 is index 16 here but index 17 there.
     */
    public static final int ATTRS_57[] = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968905, 2130969067, 2130969366, 2130969368, 2130969781, 2130969783, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812};
    public static final int ATTRS_58[] = { 2130968905, 2130968946, 2130969067, 2130969157, 2130969368, 2130969423, 2130969425, 2130969426, 2130969427, 2130969428, 2130969564, 2130969781};
    public static final int ATTRS_59[] = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968905, 2130969067, 2130969366, 2130969368, 2130969781, 2130969783, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811};
    public static final int ATTRS_60[] = { 2130969067, 2130969368, 2130969369, 2130969370, 2130969398, 2130969400, 2130969401, 2130969785, 2130969786, 2130969787, 2130969801, 2130969802, 2130969803};
    public static final int ATTRS_61[] = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968745, 2130968863, 2130968864, 2130969072, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969233, 2130969238, 2130969322, 2130969326, 2130969332, 2130969336};
    public static final int ATTRS_62[] = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968935, 2130968940, 2130969327, 2130969551};
    public static final int ATTRS_63[] = { 16842931, 16842996, 16842997, 16843137};
    public static final int ATTRS_64[] = { 2130969114, 2130969118};
    public static final int ATTRS_65[] = { 16843436, 16843437};
    public static final int ATTRS_66[] = { 2130968659, 2130968660, 2130968661, 2130968662};
    public static final int ATTRS_67[] = { 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286};
    /**
     * The single slot is named by ATTRS_68_INDEX_0. Its id, 16843296, is index 2 of ATTRS_106,
     * which has no position constants.
     */
    public static final int ATTRS_68[] = { 16843296};
    public static final int ATTRS_68_INDEX_0 = 0;
    /**
     * Holds twenty-one ids, with constants for indexes 0 through 16, 19 and 20. Indexes 17 and 18
     * hold 2130969509 and 2130969512 and have no names. ATTRS_69_INDEX_9 reads 2130968966, and
     * ATTRS_69_INDEX_8 reads 2130968891.
     */
    public static final int ATTRS_69[] = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968891, 2130968966, 2130969096, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969482, 2130969509, 2130969512, 2130969602, 2130969603};
    public static final int ATTRS_69_INDEX_0 = 0;
    public static final int ATTRS_69_INDEX_1 = 1;
    public static final int ATTRS_69_INDEX_2 = 2;
    public static final int ATTRS_69_INDEX_3 = 3;
    public static final int ATTRS_69_INDEX_4 = 4;
    public static final int ATTRS_69_INDEX_5 = 5;
    public static final int ATTRS_69_INDEX_6 = 6;
    public static final int ATTRS_69_INDEX_7 = 7;
    public static final int ATTRS_69_INDEX_8 = 8;
    public static final int ATTRS_69_INDEX_9 = 9;
    public static final int ATTRS_69_INDEX_10 = 10;
    public static final int ATTRS_69_INDEX_11 = 11;
    public static final int ATTRS_69_INDEX_12 = 12;
    public static final int ATTRS_69_INDEX_13 = 13;
    public static final int ATTRS_69_INDEX_14 = 14;
    public static final int ATTRS_69_INDEX_15 = 15;
    public static final int ATTRS_69_INDEX_16 = 16;
    /**
     * Numbering resumes at 19, so ATTRS_69[ATTRS_69_INDEX_19] reads 2130969602. ATTRS_69_INDEX_20
     * names the last slot, 2130969603, since the length is 21.
     */
    public static final int ATTRS_69_INDEX_19 = 19;
    public static final int ATTRS_69_INDEX_20 = 20;
    public static final int ATTRS_70[] = { 2130968750, 2130969506, 2130969563};
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_2 = 2;
    /**
     * Holds ten ids, with constants for indexes 1 through 4 and 6 through 9. Index 0, holding
     * 16843277, and index 5, holding 2130969394, have no names. ATTRS_71_INDEX_1 reads 2130968918.
     */
    public static final int ATTRS_71[] = { 16843277, 2130968918, 2130968919, 2130968920, 2130968921, 2130969394, 2130969464, 2130969823, 2130969824, 2130969825};
    public static final int ATTRS_71_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_2 = 2;
    public static final int ATTRS_71_INDEX_3 = 3;
    public static final int ATTRS_71_INDEX_4 = 4;
    /**
     * Numbering resumes at 6, so ATTRS_71[ATTRS_71_INDEX_6] reads 2130969464, and ATTRS_71_INDEX_9
     * names the last slot, 2130969825.
     */
    public static final int ATTRS_71_INDEX_6 = 6;
    public static final int ATTRS_71_INDEX_7 = 7;
    public static final int ATTRS_71_INDEX_8 = 8;
    public static final int ATTRS_71_INDEX_9 = 9;
    /**
     * Ten ids, each with a constant. Its first four ids are ATTRS_69 indexes 1 through 4, so
     * ATTRS_72_INDEX_0 and ATTRS_69_INDEX_1 both reach 16843191 although their values differ by
     * one. ATTRS_72_INDEX_9 reads 2130969154, the same id as ATTRS_92_INDEX_11.
     */
    public static final int ATTRS_72[] = { 16843191, 16843192, 16843193, 16843194, 2130969129, 2130969141, 2130969142, 2130969149, 2130969150, 2130969154};
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_72_INDEX_4 = 4;
    public static final int ATTRS_72_INDEX_5 = 5;
    public static final int ATTRS_72_INDEX_6 = 6;
    public static final int ATTRS_72_INDEX_7 = 7;
    public static final int ATTRS_72_INDEX_8 = 8;
    public static final int ATTRS_72_INDEX_9 = 9;
    public static final int ATTRS_73[] = { 16843237, 2130968730, 2130968752, 2130968754, 2130968755, 2130968756, 2130969482, 2130969509, 2130969512, 2130969596, 2130969602, 2130969603};
    /**
     * Both slots are named: index 0 holds 2130968725 and index 1 holds 2130969793. The lone id of
     * ATTRS_118 is the same as index 1 here.
     */
    public static final int ATTRS_74[] = { 2130968725, 2130969793};
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_75[] = { 2130968936, 2130968938, 2130968939, 2130968941};
    /**
     * Same contents and same constant values as ATTRS_74, but a separate array object. An identity
     * comparison between the two is false, and a write to one is not seen through the other.
     */
    public static final int ATTRS_76[] = { 2130968725, 2130969793};
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    /**
     * Names both 2130969509 and 2130969512, at 0 and 1. The same two ids hold unnamed slots in
     * ATTRS_69, at 17 and 18, and in ATTRS_123, at 55 and 56.
     */
    public static final int ATTRS_77[] = { 2130969509, 2130969512};
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_1 = 1;
    /**
     * Differs from ATTRS_79 only at index 0, which is 16843958 here and 16842804 there. Indexes 1
     * and 2 hold the same ids in both arrays, so the _INDEX_1 and _INDEX_2 constants of either
     * array reach the same ids.
     */
    public static final int ATTRS_78[] = { 16843958, 16844159, 2130969242};
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_79[] = { 16842804, 16844159, 2130969242};
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_80[] = { 2130968796, 2130969158};
    public static final int ATTRS_81[] = { 2130969388, 2130969611, 2130969744};
    public static final int ATTRS_81_INDEX_0 = 0;
    public static final int ATTRS_81_INDEX_1 = 1;
    public static final int ATTRS_81_INDEX_2 = 2;
    public static final int ATTRS_82[] = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int ATTRS_83[] = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968867, 2130969102, 2130969103, 2130969397, 2130969549, 2130969764};
    public static final int ATTRS_84[] = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969452, 2130969604};
    public static final int ATTRS_85[] = { 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342};
    public static final int ATTRS_86[] = { 2130968632, 2130968633, 2130968946, 2130969365, 2130969367, 2130969423, 2130969457, 2130969458, 2130969459, 2130969781};
    public static final int ATTRS_87[] = { 2130969399, 2130969402};
    public static final int ATTRS_88[] = { 2130968636, 2130968904, 2130969167, 2130969343, 2130969366, 2130969553};
    public static final int ATTRS_89[] = { 2130968922, 2130969168};
    public static final int ATTRS_90[] = { 2130969654, 2130969655, 2130969656};
    /**
     * Five ids, each with a constant. ATTRS_91_INDEX_4 reads 2130969509, an id that has no named
     * slot in ATTRS_69.
     */
    public static final int ATTRS_91[] = { 16843093, 16843097, 16843173, 2130969280, 2130969509};
    public static final int ATTRS_91_INDEX_0 = 0;
    public static final int ATTRS_91_INDEX_1 = 1;
    public static final int ATTRS_91_INDEX_2 = 2;
    public static final int ATTRS_91_INDEX_3 = 3;
    public static final int ATTRS_91_INDEX_4 = 4;
    /**
     * Fourteen ids, each with a constant. ATTRS_92_INDEX_1 reads 2130968966 and ATTRS_92_INDEX_11
     * reads 2130969154.
     */
    public static final int ATTRS_92[] = { 2130968666, 2130968966, 2130969127, 2130969128, 2130969133, 2130969134, 2130969138, 2130969139, 2130969140, 2130969152, 2130969153, 2130969154, 2130969163, 2130969328};
    public static final int ATTRS_92_INDEX_0 = 0;
    public static final int ATTRS_92_INDEX_1 = 1;
    public static final int ATTRS_92_INDEX_2 = 2;
    public static final int ATTRS_92_INDEX_3 = 3;
    public static final int ATTRS_92_INDEX_4 = 4;
    public static final int ATTRS_92_INDEX_5 = 5;
    public static final int ATTRS_92_INDEX_6 = 6;
    public static final int ATTRS_92_INDEX_7 = 7;
    public static final int ATTRS_92_INDEX_8 = 8;
    public static final int ATTRS_92_INDEX_9 = 9;
    public static final int ATTRS_92_INDEX_10 = 10;
    public static final int ATTRS_92_INDEX_11 = 11;
    public static final int ATTRS_92_INDEX_12 = 12;
    public static final int ATTRS_92_INDEX_13 = 13;
    public static final int ATTRS_93[] = { 2130969075, 2130969136, 2130969329};
    public static final int ATTRS_94[] = { 16842931, 16842964, 16842973, 16843039, 2130968696, 2130968938, 2130968939, 2130968957, 2130968966, 2130969075, 2130969128, 2130969130, 2130969132, 2130969133, 2130969134, 2130969135, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969151, 2130969154, 2130969155, 2130969328, 2130969509, 2130969512, 2130969605, 2130969606, 2130969607, 2130969608, 2130969765};
    public static final int ATTRS_95[] = { 2130968793, 2130969652};
    public static final int ATTRS_96[] = { 2130968648, 2130968943, 2130968944, 2130968945, 2130969241, 2130969318, 2130969325, 2130969371, 2130969392, 2130969404, 2130969483, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969766, 2130969767, 2130969768};
    public static final int ATTRS_97[] = { 16843126, 16843465, 2130969405};
    public static final int ATTRS_98[] = { 2130969593};
    public static final int ATTRS_99[] = { 16842972, 16843551, 2130969209, 2130969366, 2130969804};
    public static final int ATTRS_100[] = { 2130969309};
    public static final int ATTRS_100_INDEX_0 = 0;
    public static final int ATTRS_101[] = { 2130969334, 2130969796};
    public static final int ATTRS_102[] = { 2130969407, 2130969413};
    public static final int ATTRS_103[] = { 16842948, 16842987, 16842993, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969169, 2130969480, 2130969569, 2130969585};
    public static final int ATTRS_104[] = { 2130969123};
    public static final int ATTRS_105[] = { 2130968686};
    public static final int ATTRS_105_INDEX_0 = 0;
    public static final int ATTRS_106[] = { 16842970, 16843039, 16843296, 16843364, 2130968798, 2130968858, 2130968924, 2130969070, 2130969104, 2130969166, 2130969460, 2130969461, 2130969498, 2130969499, 2130969609, 2130969618, 2130969805};
    /**
     * Ten ids, each with a constant. The ids are not contiguous: 2130968891 falls between index 4
     * (2130968890) and index 5 (2130968892) but is absent here, and appears instead at
     * ATTRS_69[8].
     */
    public static final int ATTRS_107[] = { 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896};
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_107_INDEX_1 = 1;
    public static final int ATTRS_107_INDEX_2 = 2;
    public static final int ATTRS_107_INDEX_3 = 3;
    public static final int ATTRS_107_INDEX_4 = 4;
    public static final int ATTRS_107_INDEX_5 = 5;
    public static final int ATTRS_107_INDEX_6 = 6;
    public static final int ATTRS_107_INDEX_7 = 7;
    public static final int ATTRS_107_INDEX_8 = 8;
    public static final int ATTRS_107_INDEX_9 = 9;
    public static final int ATTRS_108[] = { 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130969509, 2130969512, 2130969602, 2130969603};
    public static final int ATTRS_109[] = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969073, 2130969074, 2130969161, 2130969162, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969733, 2130969734, 2130969735, 2130969739, 2130969771, 2130969772, 2130969773, 2130969775};
    public static final int ATTRS_110[] = { 2130969566, 2130969567, 2130969568};
    /**
     * Eight ids, each with a constant. ATTRS_111_INDEX_6 reads 2130968966, the id that ATTRS_43
     * holds alone at index 0.
     */
    public static final int ATTRS_111[] = { 16843039, 2130968613, 2130968634, 2130968663, 2130968666, 2130968667, 2130968966, 2130969319};
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int ATTRS_111_INDEX_1 = 1;
    public static final int ATTRS_111_INDEX_2 = 2;
    public static final int ATTRS_111_INDEX_3 = 3;
    public static final int ATTRS_111_INDEX_4 = 4;
    public static final int ATTRS_111_INDEX_5 = 5;
    public static final int ATTRS_111_INDEX_6 = 6;
    public static final int ATTRS_111_INDEX_7 = 7;
    public static final int ATTRS_112[] = { 16842930, 16843126, 16843131, 16843362, 2130969447};
    public static final int ATTRS_113[] = { 16842960, 2130968865};
    /**
     * Same six ids in the same order as ATTRS_8, but a distinct array object, so the two are equal
     * by content and not by identity.
     */
    public static final int ATTRS_114[] = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int ATTRS_115[] = { 16843161};
    public static final int ATTRS_116[] = { 2130968925};
    public static final int ATTRS_117[] = { 16843044, 16843045, 16843074, 2130969554, 2130969577, 2130969620, 2130969621, 2130969623, 2130969730, 2130969731, 2130969732, 2130969770, 2130969777, 2130969778};
    public static final int ATTRS_118[] = { 2130969793};
    public static final int ATTRS_119[] = { 16842754, 16842994, 16843087};
    /**
     * Twenty-six ids, each with a constant. Indexes 0 through 21 hold the consecutive ids
     * 2130969624 through 2130969645, so there the id is 2130969624 plus the index. From index 22
     * on that no longer holds: ATTRS_120_INDEX_22 reads 2130969647, not 2130969646, and index 25
     * holds 2130969651.
     */
    public static final int ATTRS_120[] = { 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969647, 2130969649, 2130969650, 2130969651};
    public static final int ATTRS_120_INDEX_0 = 0;
    public static final int ATTRS_120_INDEX_1 = 1;
    public static final int ATTRS_120_INDEX_2 = 2;
    public static final int ATTRS_120_INDEX_3 = 3;
    public static final int ATTRS_120_INDEX_4 = 4;
    public static final int ATTRS_120_INDEX_5 = 5;
    public static final int ATTRS_120_INDEX_6 = 6;
    public static final int ATTRS_120_INDEX_7 = 7;
    public static final int ATTRS_120_INDEX_8 = 8;
    public static final int ATTRS_120_INDEX_9 = 9;
    public static final int ATTRS_120_INDEX_10 = 10;
    public static final int ATTRS_120_INDEX_11 = 11;
    public static final int ATTRS_120_INDEX_12 = 12;
    public static final int ATTRS_120_INDEX_13 = 13;
    public static final int ATTRS_120_INDEX_14 = 14;
    public static final int ATTRS_120_INDEX_15 = 15;
    public static final int ATTRS_120_INDEX_16 = 16;
    public static final int ATTRS_120_INDEX_17 = 17;
    public static final int ATTRS_120_INDEX_18 = 18;
    public static final int ATTRS_120_INDEX_19 = 19;
    public static final int ATTRS_120_INDEX_20 = 20;
    public static final int ATTRS_120_INDEX_21 = 21;
    public static final int ATTRS_120_INDEX_22 = 22;
    public static final int ATTRS_120_INDEX_23 = 23;
    public static final int ATTRS_120_INDEX_24 = 24;
    public static final int ATTRS_120_INDEX_25 = 25;
    /**
     * Holds sixteen ids, with constants for indexes 0 through 10, 12 and 14. Indexes 11, 13 and
     * 15, holding 16844165, 2130969063 and 2130969712, have no names.
     */
    public static final int ATTRS_121[] = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969054, 2130969063, 2130969657, 2130969712};
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int ATTRS_121_INDEX_10 = 10;
    /**
     * Skips 11, so ATTRS_121[ATTRS_121_INDEX_12] reads 2130969054, which is index 16 of ATTRS_17.
     */
    public static final int ATTRS_121_INDEX_12 = 12;
    /**
     * Reads 2130969657. It is the highest constant for this array, although the last slot is index
     * 15.
     */
    public static final int ATTRS_121_INDEX_14 = 14;
    public static final int ATTRS_122[] = { 2130969707};
    public static final int ATTRS_122_INDEX_0 = 0;
    /**
     * Holds sixty-five ids, with constants for indexes 0 through 54 and 57 through 64. Indexes 55
     * and 56 hold 2130969509 and 2130969512 and have no names. ATTRS_123_INDEX_64 names the last
     * slot, 2130969617.
     */
    public static final int ATTRS_123[] = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968992, 2130969077, 2130969078, 2130969079, 2130969080, 2130969087, 2130969088, 2130969089, 2130969090, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969432, 2130969433, 2130969434, 2130969449, 2130969450, 2130969451, 2130969509, 2130969512, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969615, 2130969616, 2130969617};
    public static final int ATTRS_123_INDEX_0 = 0;
    public static final int ATTRS_123_INDEX_1 = 1;
    public static final int ATTRS_123_INDEX_2 = 2;
    public static final int ATTRS_123_INDEX_3 = 3;
    public static final int ATTRS_123_INDEX_4 = 4;
    public static final int ATTRS_123_INDEX_5 = 5;
    public static final int ATTRS_123_INDEX_6 = 6;
    public static final int ATTRS_123_INDEX_7 = 7;
    public static final int ATTRS_123_INDEX_8 = 8;
    public static final int ATTRS_123_INDEX_9 = 9;
    public static final int ATTRS_123_INDEX_10 = 10;
    public static final int ATTRS_123_INDEX_11 = 11;
    public static final int ATTRS_123_INDEX_12 = 12;
    public static final int ATTRS_123_INDEX_13 = 13;
    public static final int ATTRS_123_INDEX_14 = 14;
    public static final int ATTRS_123_INDEX_15 = 15;
    public static final int ATTRS_123_INDEX_16 = 16;
    public static final int ATTRS_123_INDEX_17 = 17;
    public static final int ATTRS_123_INDEX_18 = 18;
    public static final int ATTRS_123_INDEX_19 = 19;
    public static final int ATTRS_123_INDEX_20 = 20;
    public static final int ATTRS_123_INDEX_21 = 21;
    public static final int ATTRS_123_INDEX_22 = 22;
    public static final int ATTRS_123_INDEX_23 = 23;
    public static final int ATTRS_123_INDEX_24 = 24;
    public static final int ATTRS_123_INDEX_25 = 25;
    public static final int ATTRS_123_INDEX_26 = 26;
    public static final int ATTRS_123_INDEX_27 = 27;
    public static final int ATTRS_123_INDEX_28 = 28;
    public static final int ATTRS_123_INDEX_29 = 29;
    public static final int ATTRS_123_INDEX_30 = 30;
    public static final int ATTRS_123_INDEX_31 = 31;
    public static final int ATTRS_123_INDEX_32 = 32;
    public static final int ATTRS_123_INDEX_33 = 33;
    public static final int ATTRS_123_INDEX_34 = 34;
    public static final int ATTRS_123_INDEX_35 = 35;
    public static final int ATTRS_123_INDEX_36 = 36;
    public static final int ATTRS_123_INDEX_37 = 37;
    public static final int ATTRS_123_INDEX_38 = 38;
    public static final int ATTRS_123_INDEX_39 = 39;
    public static final int ATTRS_123_INDEX_40 = 40;
    public static final int ATTRS_123_INDEX_41 = 41;
    public static final int ATTRS_123_INDEX_42 = 42;
    public static final int ATTRS_123_INDEX_43 = 43;
    public static final int ATTRS_123_INDEX_44 = 44;
    public static final int ATTRS_123_INDEX_45 = 45;
    public static final int ATTRS_123_INDEX_46 = 46;
    public static final int ATTRS_123_INDEX_47 = 47;
    public static final int ATTRS_123_INDEX_48 = 48;
    public static final int ATTRS_123_INDEX_49 = 49;
    public static final int ATTRS_123_INDEX_50 = 50;
    public static final int ATTRS_123_INDEX_51 = 51;
    public static final int ATTRS_123_INDEX_52 = 52;
    public static final int ATTRS_123_INDEX_53 = 53;
    public static final int ATTRS_123_INDEX_54 = 54;
    /**
     * Numbering resumes at 57, so ATTRS_123[ATTRS_123_INDEX_57] reads 2130969588.
     */
    public static final int ATTRS_123_INDEX_57 = 57;
    public static final int ATTRS_123_INDEX_58 = 58;
    public static final int ATTRS_123_INDEX_59 = 59;
    public static final int ATTRS_123_INDEX_60 = 60;
    public static final int ATTRS_123_INDEX_61 = 61;
    public static final int ATTRS_123_INDEX_62 = 62;
    public static final int ATTRS_123_INDEX_63 = 63;
    public static final int ATTRS_123_INDEX_64 = 64;
    /**
     * Three ids, each with a constant. Index 0 holds 16842804, which is also index 0 of ATTRS_17,
     * ATTRS_26 and ATTRS_79. ATTRS_124_INDEX_0 and ATTRS_79_INDEX_0 therefore name the same id.
     */
    public static final int ATTRS_124[] = { 16842804, 2130968978, 2130968979};
    public static final int ATTRS_124_INDEX_0 = 0;
    public static final int ATTRS_124_INDEX_1 = 1;
    public static final int ATTRS_124_INDEX_2 = 2;
    /**
     * The six ids 2130968868 through 2130968873 sit at indexes 5 through 10 here and at indexes 3
     * through 8 of ATTRS_1. Neither array has constants for them.
     */
    public static final int ATTRS_125[] = { 16842927, 16843072, 2130968719, 2130968806, 2130968807, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130969260, 2130969261, 2130969320, 2130969328, 2130969386, 2130969387, 2130969447, 2130969610, 2130969612, 2130969613, 2130969743, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969754, 2130969755};
    public static final int ATTRS_126[] = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666};
    public static final int ATTRS_127[] = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969779};
    public static final int ATTRS_128[] = { 16842960, 2130968655, 2130968861, 2130968862, 2130968961, 2130969168, 2130969363, 2130969423, 2130969586, 2130969780, 2130969782};
    /**
     * Its index 0, 2130968865, is index 1 of ATTRS_113, so the same id sits one place earlier
     * here.
     */
    public static final int ATTRS_129[] = { 2130968865, 2130969473, 2130969474, 2130969475, 2130969476};
    public static final int ATTRS_130[] = { 16842752, 16842970, 2130969409, 2130969412, 2130969722};
    public static final int ATTRS_131[] = { 16842964, 2130968666, 2130968667};
    /**
     * Its one id, 16842948, is index 0 of ATTRS_35, ATTRS_36, ATTRS_38 and ATTRS_61, but index 1
     * of ATTRS_62.
     */
    public static final int ATTRS_132[] = { 16842948};
    /**
     * Index 1 holds 16842994, which is index 0 of ATTRS_7 and index 1 of ATTRS_119; none of these
     * three arrays has position constants.
     */
    public static final int ATTRS_133[] = { 16842960, 16842994, 16842995};
}
