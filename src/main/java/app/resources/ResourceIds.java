/*
 * Holds constant-looking tables of int values grouped into the arrays attrSet1 through attrSet71,
 * plus int fields that give positions inside those arrays, so one entry is read as
 * attrSetN[attrSetNIndexK]. The class has no methods and no member reads another. The only link
 * between a field and its array is that the field's value must stay below that array's length and
 * point at the intended entry. Every index field holds the number written in its own name, and the
 * Index0 fields get that 0 from Java's default for static ints. All fields are public static and
 * non-final, so a reassignment anywhere in the program is seen by every reader.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, and the positions of single
 * attributes within them: {@code attrSetNIndexK} is a position in {@code attrSetN}.
 */
public abstract class ResourceIds
{
    /**
     * No initializer here, so this is 0 by Java's default for a static int field. attrSet1 has 9
     * entries and positions 0 through 8 all have fields, so attrSet1Index8 is the last valid
     * index. For example, attrSet1[attrSet1Index3] is attrSet1[3], which is 2130969045.
     */
    public static int attrSet1Index0;
    public static int attrSet1Index1 = 1;
    public static int attrSet1Index2 = 2;
    public static int attrSet1Index3 = 3;
    public static int attrSet1Index4 = 4;
    public static int attrSet1Index5 = 5;
    public static int attrSet1Index6 = 6;
    public static int attrSet1Index7 = 7;
    public static int attrSet1Index8 = 8;
    /**
     * attrSet3 has exactly three entries, and fields 0, 1 and 2 cover every one of them.
     */
    public static int attrSet3Index0;
    public static int attrSet3Index1 = 1;
    public static int attrSet3Index2 = 2;
    /**
     * attrSet4 holds 28 entries, and fields 0 through 27 name every position. If an entry is
     * inserted or removed in that array, every later field must be renumbered to keep pointing at
     * the same value.
     */
    public static int attrSet4Index0;
    public static int attrSet4Index1 = 1;
    public static int attrSet4Index2 = 2;
    public static int attrSet4Index3 = 3;
    public static int attrSet4Index4 = 4;
    public static int attrSet4Index5 = 5;
    public static int attrSet4Index6 = 6;
    public static int attrSet4Index7 = 7;
    public static int attrSet4Index8 = 8;
    public static int attrSet4Index9 = 9;
    public static int attrSet4Index10 = 10;
    public static int attrSet4Index11 = 11;
    public static int attrSet4Index12 = 12;
    public static int attrSet4Index13 = 13;
    public static int attrSet4Index14 = 14;
    public static int attrSet4Index15 = 15;
    public static int attrSet4Index16 = 16;
    public static int attrSet4Index17 = 17;
    public static int attrSet4Index18 = 18;
    public static int attrSet4Index19 = 19;
    public static int attrSet4Index20 = 20;
    public static int attrSet4Index21 = 21;
    public static int attrSet4Index22 = 22;
    public static int attrSet4Index23 = 23;
    public static int attrSet4Index24 = 24;
    public static int attrSet4Index25 = 25;
    public static int attrSet4Index26 = 26;
    public static int attrSet4Index27 = 27;
    /**
     * attrSet7 has five entries, but only positions 0 and 2 have fields. The entries at positions
     * 1, 3 and 4 can be reached only with a literal index. attrSet7[attrSet7Index2] is 2130969258.
     */
    public static int attrSet7Index0;
    public static int attrSet7Index2 = 2;
    /**
     * attrSet8 has 25 entries. Every position from 0 to 24 has a field except 23.
     */
    public static int attrSet8Index0;
    public static int attrSet8Index1 = 1;
    public static int attrSet8Index2 = 2;
    public static int attrSet8Index3 = 3;
    public static int attrSet8Index4 = 4;
    public static int attrSet8Index5 = 5;
    public static int attrSet8Index6 = 6;
    public static int attrSet8Index7 = 7;
    public static int attrSet8Index8 = 8;
    public static int attrSet8Index9 = 9;
    public static int attrSet8Index10 = 10;
    public static int attrSet8Index11 = 11;
    public static int attrSet8Index12 = 12;
    public static int attrSet8Index13 = 13;
    public static int attrSet8Index14 = 14;
    public static int attrSet8Index15 = 15;
    public static int attrSet8Index16 = 16;
    public static int attrSet8Index17 = 17;
    public static int attrSet8Index18 = 18;
    public static int attrSet8Index19 = 19;
    public static int attrSet8Index20 = 20;
    public static int attrSet8Index21 = 21;
    public static int attrSet8Index22 = 22;
    /**
     * This comes right after Index22 because position 23 has no field. attrSet8[23] is 2130969769,
     * and it can be reached only with a literal. Index24 points at the last entry, 2130969781.
     */
    public static int attrSet8Index24 = 24;
    /**
     * attrSet9 has 11 entries, but only its first position is named.
     */
    public static int attrSet9Index0;
    /**
     * attrSet10 is one of the longer tables, with 42 entries. Its fields cover positions 0 to 41,
     * except 2 and 38.
     */
    public static int attrSet10Index0;
    public static int attrSet10Index1 = 1;
    /**
     * Position 2 of attrSet10 (16842904) has no field, so the sequence jumps from Index1 to
     * Index3.
     */
    public static int attrSet10Index3 = 3;
    public static int attrSet10Index4 = 4;
    public static int attrSet10Index5 = 5;
    public static int attrSet10Index6 = 6;
    public static int attrSet10Index7 = 7;
    public static int attrSet10Index8 = 8;
    public static int attrSet10Index9 = 9;
    public static int attrSet10Index10 = 10;
    public static int attrSet10Index11 = 11;
    public static int attrSet10Index12 = 12;
    public static int attrSet10Index13 = 13;
    public static int attrSet10Index14 = 14;
    public static int attrSet10Index15 = 15;
    public static int attrSet10Index16 = 16;
    public static int attrSet10Index17 = 17;
    public static int attrSet10Index18 = 18;
    public static int attrSet10Index19 = 19;
    public static int attrSet10Index20 = 20;
    public static int attrSet10Index21 = 21;
    public static int attrSet10Index22 = 22;
    public static int attrSet10Index23 = 23;
    public static int attrSet10Index24 = 24;
    public static int attrSet10Index25 = 25;
    public static int attrSet10Index26 = 26;
    public static int attrSet10Index27 = 27;
    public static int attrSet10Index28 = 28;
    public static int attrSet10Index29 = 29;
    public static int attrSet10Index30 = 30;
    public static int attrSet10Index31 = 31;
    public static int attrSet10Index32 = 32;
    public static int attrSet10Index33 = 33;
    public static int attrSet10Index34 = 34;
    public static int attrSet10Index35 = 35;
    public static int attrSet10Index36 = 36;
    public static int attrSet10Index37 = 37;
    /**
     * Position 38 of attrSet10 (2130969769) has no field. Index41 is the last entry, 2130969975,
     * so 41 is the highest valid index.
     */
    public static int attrSet10Index39 = 39;
    public static int attrSet10Index40 = 40;
    public static int attrSet10Index41 = 41;
    /**
     * attrSet13 has two entries, and both positions are named.
     */
    public static int attrSet13Index0;
    public static int attrSet13Index1 = 1;
    /**
     * attrSet14 has three entries. Its position 1 holds 2130969464, the same value that is the
     * only entry of attrSet52, but the indices differ (1 here, 0 there).
     */
    public static int attrSet14Index0;
    public static int attrSet14Index1 = 1;
    public static int attrSet14Index2 = 2;
    /**
     * attrSet19 has two entries. Its position 0 holds the same value as the only entry of
     * attrSet21.
     */
    public static int attrSet19Index0;
    public static int attrSet19Index1 = 1;
    /**
     * attrSet21 has a single entry, so 0 is its only valid index. Any other value read with this
     * array throws ArrayIndexOutOfBoundsException.
     */
    public static int attrSet21Index0;
    /**
     * attrSet24 has three entries, and all three positions are named.
     */
    public static int attrSet24Index0;
    public static int attrSet24Index1 = 1;
    public static int attrSet24Index2 = 2;
    /**
     * attrSet30 has seven entries, and fields 0 through 6 name all of them.
     */
    public static int attrSet30Index0;
    public static int attrSet30Index1 = 1;
    public static int attrSet30Index2 = 2;
    public static int attrSet30Index3 = 3;
    public static int attrSet30Index4 = 4;
    public static int attrSet30Index5 = 5;
    public static int attrSet30Index6 = 6;
    /**
     * attrSet31 has 24 entries. Positions 0 to 23 are named except 20.
     */
    public static int attrSet31Index0;
    public static int attrSet31Index1 = 1;
    public static int attrSet31Index2 = 2;
    public static int attrSet31Index3 = 3;
    public static int attrSet31Index4 = 4;
    public static int attrSet31Index5 = 5;
    public static int attrSet31Index6 = 6;
    public static int attrSet31Index7 = 7;
    public static int attrSet31Index8 = 8;
    public static int attrSet31Index9 = 9;
    public static int attrSet31Index10 = 10;
    public static int attrSet31Index11 = 11;
    public static int attrSet31Index12 = 12;
    public static int attrSet31Index13 = 13;
    public static int attrSet31Index14 = 14;
    public static int attrSet31Index15 = 15;
    public static int attrSet31Index16 = 16;
    public static int attrSet31Index17 = 17;
    public static int attrSet31Index18 = 18;
    public static int attrSet31Index19 = 19;
    /**
     * Position 20 of attrSet31 (2130969769) has no field, so the sequence goes from Index19 to
     * Index21. Index23 is the last entry.
     */
    public static int attrSet31Index21 = 21;
    public static int attrSet31Index22 = 22;
    public static int attrSet31Index23 = 23;
    /**
     * attrSet32 has six entries, and fields 0 through 5 cover all of them.
     */
    public static int attrSet32Index0;
    public static int attrSet32Index1 = 1;
    public static int attrSet32Index2 = 2;
    public static int attrSet32Index3 = 3;
    public static int attrSet32Index4 = 4;
    public static int attrSet32Index5 = 5;
    /**
     * attrSet33 has eight entries, but only positions 0, 2, 4 and 7 are named. attrSet33Index7
     * points at its last entry, 2130969800.
     */
    public static int attrSet33Index0;
    public static int attrSet33Index2 = 2;
    public static int attrSet33Index4 = 4;
    public static int attrSet33Index7 = 7;
    /**
     * attrSet34 has no Index0 field, so its first entry, 16843277, is reachable only with a
     * literal 0. The array has 11 entries, and position 6 is also unnamed.
     */
    public static int attrSet34Index1 = 1;
    public static int attrSet34Index2 = 2;
    public static int attrSet34Index3 = 3;
    public static int attrSet34Index4 = 4;
    public static int attrSet34Index5 = 5;
    /**
     * This jumps from Index5 to Index7 because position 6 of attrSet34 (2130969704) has no field.
     * Index10 is the last valid position.
     */
    public static int attrSet34Index7 = 7;
    public static int attrSet34Index8 = 8;
    public static int attrSet34Index9 = 9;
    public static int attrSet34Index10 = 10;
    /**
     * attrSet35 has ten entries, and fields 0 through 9 name every one.
     */
    public static int attrSet35Index0;
    public static int attrSet35Index1 = 1;
    public static int attrSet35Index2 = 2;
    public static int attrSet35Index3 = 3;
    public static int attrSet35Index4 = 4;
    public static int attrSet35Index5 = 5;
    public static int attrSet35Index6 = 6;
    public static int attrSet35Index7 = 7;
    public static int attrSet35Index8 = 8;
    public static int attrSet35Index9 = 9;
    /**
     * attrSet37 has 11 entries. Positions 0 to 10 are named except 5.
     */
    public static int attrSet37Index0;
    public static int attrSet37Index1 = 1;
    public static int attrSet37Index2 = 2;
    public static int attrSet37Index3 = 3;
    public static int attrSet37Index4 = 4;
    /**
     * Position 5 of attrSet37 holds 2130968744 and has no field here. That same value is
     * attrSet40[0], so the correct index for a value depends on which array it is read from.
     */
    public static int attrSet37Index6 = 6;
    public static int attrSet37Index7 = 7;
    public static int attrSet37Index8 = 8;
    public static int attrSet37Index9 = 9;
    public static int attrSet37Index10 = 10;
    /**
     * attrSet39 has five entries. Fields exist for positions 0 to 3, and the last entry, at
     * position 4, has none.
     */
    public static int attrSet39Index0;
    public static int attrSet39Index1 = 1;
    public static int attrSet39Index2 = 2;
    public static int attrSet39Index3 = 3;
    /**
     * attrSet40 has two entries. attrSet40Index1 reads 2130970085, but in attrSet37 that value
     * sits at position 10. An index field is only meaningful with its own array.
     */
    public static int attrSet40Index0;
    public static int attrSet40Index1 = 1;
    /**
     * Both values of attrSet41, 2130969758 and 2130969769, recur in many other arrays at other
     * positions. For example, they are at 22 and 23 in attrSet8 and at 37 and 38 in attrSet10.
     */
    public static int attrSet41Index0;
    public static int attrSet41Index1 = 1;
    /**
     * attrSet42 has two entries, and both are named.
     */
    public static int attrSet42Index0;
    public static int attrSet42Index1 = 1;
    /**
     * attrSet44 has five entries, and fields 0 through 4 cover all of them.
     */
    public static int attrSet44Index0;
    public static int attrSet44Index1 = 1;
    public static int attrSet44Index2 = 2;
    public static int attrSet44Index3 = 3;
    public static int attrSet44Index4 = 4;
    /**
     * attrSet45 has three entries, and all are named. attrSet45Index1 reads 16844159, which sits
     * at position 2 in attrSet44. Swapping the two arrays' fields therefore reads a different
     * value.
     */
    public static int attrSet45Index0;
    public static int attrSet45Index1 = 1;
    public static int attrSet45Index2 = 2;
    /**
     * attrSet47 has five entries, and fields 0 through 4 name them all.
     */
    public static int attrSet47Index0;
    public static int attrSet47Index1 = 1;
    public static int attrSet47Index2 = 2;
    public static int attrSet47Index3 = 3;
    public static int attrSet47Index4 = 4;
    /**
     * attrSet48 has 12 entries, and fields 0 through 11 cover every position.
     */
    public static int attrSet48Index0;
    public static int attrSet48Index1 = 1;
    public static int attrSet48Index2 = 2;
    public static int attrSet48Index3 = 3;
    public static int attrSet48Index4 = 4;
    public static int attrSet48Index5 = 5;
    public static int attrSet48Index6 = 6;
    public static int attrSet48Index7 = 7;
    public static int attrSet48Index8 = 8;
    public static int attrSet48Index9 = 9;
    public static int attrSet48Index10 = 10;
    public static int attrSet48Index11 = 11;
    /**
     * attrSet49 has 24 entries, and fields 0 through 23 cover every position. Index23 points at
     * its last entry, 2130969512.
     */
    public static int attrSet49Index0;
    public static int attrSet49Index1 = 1;
    public static int attrSet49Index2 = 2;
    public static int attrSet49Index3 = 3;
    public static int attrSet49Index4 = 4;
    public static int attrSet49Index5 = 5;
    public static int attrSet49Index6 = 6;
    public static int attrSet49Index7 = 7;
    public static int attrSet49Index8 = 8;
    public static int attrSet49Index9 = 9;
    public static int attrSet49Index10 = 10;
    public static int attrSet49Index11 = 11;
    public static int attrSet49Index12 = 12;
    public static int attrSet49Index13 = 13;
    public static int attrSet49Index14 = 14;
    public static int attrSet49Index15 = 15;
    public static int attrSet49Index16 = 16;
    public static int attrSet49Index17 = 17;
    public static int attrSet49Index18 = 18;
    public static int attrSet49Index19 = 19;
    public static int attrSet49Index20 = 20;
    public static int attrSet49Index21 = 21;
    public static int attrSet49Index22 = 22;
    public static int attrSet49Index23 = 23;
    /**
     * attrSet52 has a single entry, so only index 0 is valid.
     */
    public static int attrSet52Index0;
    /**
     * attrSet55 likewise has one entry. This field and attrSet52Index0 both rely on the default 0.
     */
    public static int attrSet55Index0;
    /**
     * attrSet58 has ten entries, and fields 0 through 9 name all of them.
     */
    public static int attrSet58Index0;
    public static int attrSet58Index1 = 1;
    public static int attrSet58Index2 = 2;
    public static int attrSet58Index3 = 3;
    public static int attrSet58Index4 = 4;
    public static int attrSet58Index5 = 5;
    public static int attrSet58Index6 = 6;
    public static int attrSet58Index7 = 7;
    public static int attrSet58Index8 = 8;
    public static int attrSet58Index9 = 9;
    /**
     * attrSet59 has 11 entries. Fields exist for 0 to 6, 9 and 10.
     */
    public static int attrSet59Index0;
    public static int attrSet59Index1 = 1;
    public static int attrSet59Index2 = 2;
    public static int attrSet59Index3 = 3;
    public static int attrSet59Index4 = 4;
    public static int attrSet59Index5 = 5;
    public static int attrSet59Index6 = 6;
    /**
     * Positions 7 and 8 of attrSet59 (2130969758 and 2130969769) have no fields, so the sequence
     * resumes at 9.
     */
    public static int attrSet59Index9 = 9;
    public static int attrSet59Index10 = 10;
    /**
     * attrSet60 has eight entries. Only positions 2 through 6 are named; 0, 1 and 7 can be reached
     * only with literals. attrSet60[attrSet60Index2] is 16843840.
     */
    public static int attrSet60Index2 = 2;
    public static int attrSet60Index3 = 3;
    public static int attrSet60Index4 = 4;
    public static int attrSet60Index5 = 5;
    public static int attrSet60Index6 = 6;
    /**
     * attrSet63 has ten entries, and fields 0 through 9 cover them all.
     */
    public static int attrSet63Index0;
    public static int attrSet63Index1 = 1;
    public static int attrSet63Index2 = 2;
    public static int attrSet63Index3 = 3;
    public static int attrSet63Index4 = 4;
    public static int attrSet63Index5 = 5;
    public static int attrSet63Index6 = 6;
    public static int attrSet63Index7 = 7;
    public static int attrSet63Index8 = 8;
    public static int attrSet63Index9 = 9;
    /**
     * attrSet64 has one entry, so this default 0 is its only valid index.
     */
    public static int attrSet64Index0;
    /**
     * attrSet67 has 27 entries, and fields 0 through 26 name every position.
     */
    public static int attrSet67Index0;
    public static int attrSet67Index1 = 1;
    public static int attrSet67Index2 = 2;
    public static int attrSet67Index3 = 3;
    public static int attrSet67Index4 = 4;
    public static int attrSet67Index5 = 5;
    public static int attrSet67Index6 = 6;
    public static int attrSet67Index7 = 7;
    public static int attrSet67Index8 = 8;
    public static int attrSet67Index9 = 9;
    public static int attrSet67Index10 = 10;
    public static int attrSet67Index11 = 11;
    public static int attrSet67Index12 = 12;
    public static int attrSet67Index13 = 13;
    public static int attrSet67Index14 = 14;
    public static int attrSet67Index15 = 15;
    public static int attrSet67Index16 = 16;
    public static int attrSet67Index17 = 17;
    public static int attrSet67Index18 = 18;
    public static int attrSet67Index19 = 19;
    public static int attrSet67Index20 = 20;
    public static int attrSet67Index21 = 21;
    public static int attrSet67Index22 = 22;
    public static int attrSet67Index23 = 23;
    public static int attrSet67Index24 = 24;
    public static int attrSet67Index25 = 25;
    public static int attrSet67Index26 = 26;
    /**
     * attrSet68 has a single entry, reached only through index 0.
     */
    public static int attrSet68Index0;
    /**
     * attrSet69 is the longest table, with 75 entries. Fields cover positions 0 to 74 except 63
     * and 64.
     */
    public static int attrSet69Index0;
    public static int attrSet69Index1 = 1;
    public static int attrSet69Index2 = 2;
    public static int attrSet69Index3 = 3;
    public static int attrSet69Index4 = 4;
    public static int attrSet69Index5 = 5;
    public static int attrSet69Index6 = 6;
    public static int attrSet69Index7 = 7;
    public static int attrSet69Index8 = 8;
    public static int attrSet69Index9 = 9;
    public static int attrSet69Index10 = 10;
    public static int attrSet69Index11 = 11;
    public static int attrSet69Index12 = 12;
    public static int attrSet69Index13 = 13;
    public static int attrSet69Index14 = 14;
    public static int attrSet69Index15 = 15;
    public static int attrSet69Index16 = 16;
    public static int attrSet69Index17 = 17;
    public static int attrSet69Index18 = 18;
    public static int attrSet69Index19 = 19;
    public static int attrSet69Index20 = 20;
    public static int attrSet69Index21 = 21;
    public static int attrSet69Index22 = 22;
    public static int attrSet69Index23 = 23;
    public static int attrSet69Index24 = 24;
    public static int attrSet69Index25 = 25;
    public static int attrSet69Index26 = 26;
    public static int attrSet69Index27 = 27;
    public static int attrSet69Index28 = 28;
    public static int attrSet69Index29 = 29;
    public static int attrSet69Index30 = 30;
    public static int attrSet69Index31 = 31;
    public static int attrSet69Index32 = 32;
    public static int attrSet69Index33 = 33;
    public static int attrSet69Index34 = 34;
    public static int attrSet69Index35 = 35;
    public static int attrSet69Index36 = 36;
    public static int attrSet69Index37 = 37;
    public static int attrSet69Index38 = 38;
    public static int attrSet69Index39 = 39;
    public static int attrSet69Index40 = 40;
    public static int attrSet69Index41 = 41;
    public static int attrSet69Index42 = 42;
    public static int attrSet69Index43 = 43;
    public static int attrSet69Index44 = 44;
    public static int attrSet69Index45 = 45;
    public static int attrSet69Index46 = 46;
    public static int attrSet69Index47 = 47;
    public static int attrSet69Index48 = 48;
    public static int attrSet69Index49 = 49;
    public static int attrSet69Index50 = 50;
    public static int attrSet69Index51 = 51;
    public static int attrSet69Index52 = 52;
    public static int attrSet69Index53 = 53;
    public static int attrSet69Index54 = 54;
    public static int attrSet69Index55 = 55;
    public static int attrSet69Index56 = 56;
    public static int attrSet69Index57 = 57;
    public static int attrSet69Index58 = 58;
    public static int attrSet69Index59 = 59;
    public static int attrSet69Index60 = 60;
    public static int attrSet69Index61 = 61;
    public static int attrSet69Index62 = 62;
    /**
     * The sequence jumps from Index62 to Index65 because positions 63 and 64 of attrSet69
     * (2130969758 and 2130969769) are unnamed. Index74 points at the last entry, 2130969858.
     */
    public static int attrSet69Index65 = 65;
    public static int attrSet69Index66 = 66;
    public static int attrSet69Index67 = 67;
    public static int attrSet69Index68 = 68;
    public static int attrSet69Index69 = 69;
    public static int attrSet69Index70 = 70;
    public static int attrSet69Index71 = 71;
    public static int attrSet69Index72 = 72;
    public static int attrSet69Index73 = 73;
    public static int attrSet69Index74 = 74;
    /**
     * attrSet70 has three entries, and fields 0 through 2 name all of them.
     */
    public static int attrSet70Index0;
    public static int attrSet70Index1 = 1;
    public static int attrSet70Index2 = 2;

    /**
     * Each array below is allocated once, during class initialization. Its elements can still be
     * overwritten by any code, and the change is seen by every reader. Inserting or removing an
     * entry shifts every later position, so the matching index fields above must be updated at the
     * same time. All values are positive and fit in an int.
     */
    public static int[] attrSet1 = new int[]
    {
        16842964, 16843919, 16844096, 2130969045, 2130969076, 2130969376, 2130969377, 2130969378,
        2130969838
    };
    /**
     * attrSet2 has four entries and no index fields, so its positions must be written as literals.
     */
    public static int[] attrSet2 = new int[]
    {
        2130969829, 2130969830, 2130969834, 2130969835
    };
    public static int[] attrSet3 = new int[]
    {
        2130969372, 2130969373, 2130969374
    };
    public static int[] attrSet4 = new int[]
    {
        2130968642, 2130968659, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
        2130968675, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
        2130968685, 2130968686, 2130968687, 2130969212, 2130969213, 2130969295, 2130969492, 2130969496, 2130969592,
        2130969594, 2130970088, 2130970089
    };
    /**
     * attrSet5 has 16 entries and no index fields.
     */
    public static int[] attrSet5 = new int[]
    {
        16843065, 2130969197, 2130969236, 2130969239, 2130969244, 2130969518, 2130969782,
        2130969784, 2130970040, 2130970043, 2130970060, 2130970099, 2130970105, 2130970107, 2130970108, 2130970109
    };
    /**
     * attrSet6 has 17 entries and no named positions.
     */
    public static int[] attrSet6 = new int[]
    {
        2130968620, 2130968668, 2130969045, 2130969110, 2130969111, 2130969112, 2130969113,
        2130969114, 2130969115, 2130969116, 2130969201, 2130969513, 2130969584, 2130969607, 2130969609, 2130969610,
        2130969717
    };
    /**
     * attrSet7 is indexed only by attrSet7Index0 and attrSet7Index2 above.
     */
    public static int[] attrSet7 = new int[]
    {
        16843072, 2130968913, 2130969258, 2130969758, 2130969769
    };
    /**
     * attrSet8 is read through attrSet8Index0 to attrSet8Index24. Its fourth entry, 2130968668,
     * appears in many other arrays as well.
     */
    public static int[] attrSet8 = new int[]
    {
        16843039, 16843040, 16843840, 2130968668, 2130968694, 2130968695, 2130968696, 2130968697,
        2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969183, 2130969430, 2130969431,
        2130969432, 2130969607, 2130969609, 2130969610, 2130969614, 2130969758, 2130969769, 2130969781
    };
    public static int[] attrSet9 = new int[]
    {
        2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
        2130968768, 2130968769, 2130968770, 2130968771
    };
    /**
     * attrSet10 begins with 16842804, the same value that starts attrSet45, attrSet56, attrSet57,
     * attrSet70 and attrSet71.
     */
    public static int[] attrSet10 = new int[]
    {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781,
        2130968782, 2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795, 2130968796,
        2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809, 2130968824,
        2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969062, 2130969198, 2130969216,
        2130969221, 2130969722, 2130969758, 2130969769, 2130969787, 2130969960, 2130969975
    };
    /**
     * attrSet11 has seven entries and no index fields.
     */
    public static int[] attrSet11 = new int[]
    {
        2130968780, 2130968801, 2130968802, 2130968803, 2130969755, 2130969799, 2130969800
    };
    public static int[] attrSet12 = new int[]
    {
        2130969235, 2130969238, 2130969240, 2130969242, 2130969243
    };
    public static int[] attrSet13 = new int[]
    {
        2130968820, 2130968823
    };
    public static int[] attrSet14 = new int[]
    {
        2130968821, 2130969464, 2130969756
    };
    /**
     * attrSet15 has 33 entries and no index fields, so every read uses a literal position.
     */
    public static int[] attrSet15 = new int[]
    {
        2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968954,
        2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
        2130969096, 2130969097, 2130969109, 2130969178, 2130969495, 2130969744, 2130969746, 2130969839, 2130969850,
        2130969852, 2130970010, 2130970012, 2130970013, 2130970020, 2130970021, 2130970024, 2130970027
    };
    public static int[] attrSet16 = new int[]
    {
        2130969310, 2130969311
    };
    public static int[] attrSet17 = new int[]
    {
        2130968668, 2130969607, 2130969614
    };
    /**
     * attrSet18 has seven entries and no named positions.
     */
    public static int[] attrSet18 = new int[]
    {
        2130968835, 2130969045, 2130969099, 2130969100, 2130969198, 2130969787, 2130969791
    };
    public static int[] attrSet19 = new int[]
    {
        2130968692, 2130968693
    };
    /**
     * attrSet20 has 17 entries and no index fields.
     */
    public static int[] attrSet20 = new int[]
    {
        16842766, 2130968668, 2130968669, 2130968708, 2130969045, 2130969062, 2130969117,
        2130969118, 2130969198, 2130969214, 2130969494, 2130969691, 2130969722, 2130969758, 2130969769, 2130969787,
        2130970083
    };
    /**
     * attrSet21 repeats attrSet19[0] as its only element.
     */
    public static int[] attrSet21 = new int[]
    {
        2130968692
    };
    public static int[] attrSet22 = new int[]
    {
        2130968668, 2130969428, 2130969430, 2130969431, 2130969432
    };
    public static int[] attrSet23 = new int[]
    {
        2130969209, 2130969381
    };
    public static int[] attrSet24 = new int[]
    {
        16843017, 16843264, 2130969180
    };
    /**
     * attrSet25 has nine entries and no named positions. Several of its values also occur in
     * attrSet22 and attrSet50.
     */
    public static int[] attrSet25 = new int[]
    {
        2130969428, 2130969430, 2130969431, 2130969432, 2130969607, 2130969609, 2130969610,
        2130969612, 2130969614
    };
    public static int[] attrSet26 = new int[]
    {
        2130969234, 2130969241, 2130970056, 2130970058, 2130970059
    };
    public static int[] attrSet27 = new int[]
    {
        2130968921, 2130968922, 2130968937, 2130969239, 2130969243
    };
    public static int[] attrSet28 = new int[]
    {
        2130968661, 2130968662, 2130968663, 2130968664, 2130968668
    };
    public static int[] attrSet29 = new int[]
    {
        2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438
    };
    /**
     * attrSet30 is read through attrSet30Index0 to attrSet30Index6, which matches its length of
     * seven.
     */
    public static int[] attrSet30 = new int[]
    {
        16843296, 16843916, 2130969037, 2130969794, 2130969795, 2130969796, 2130969797
    };
    public static int[] attrSet31 = new int[]
    {
        16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
        2130968669, 2130968964, 2130969045, 2130969215, 2130969217, 2130969219, 2130969220, 2130969222, 2130969223,
        2130969602, 2130969722, 2130969758, 2130969769, 2130969841, 2130969842, 2130970026
    };
    public static int[] attrSet32 = new int[]
    {
        16842766, 16843027, 2130968741, 2130969246, 2130969758, 2130969769
    };
    public static int[] attrSet33 = new int[]
    {
        16842766, 16843027, 2130968779, 2130969246, 2130969755, 2130969758, 2130969769,
        2130969800
    };
    /**
     * attrSet34's first entry, 16843277, has no matching Index0 field.
     */
    public static int[] attrSet34 = new int[]
    {
        16843277, 2130968668, 2130968994, 2130968995, 2130968996, 2130968997, 2130969590,
        2130969704, 2130970121, 2130970122, 2130970123
    };
    public static int[] attrSet35 = new int[]
    {
        16843191, 16843192, 16843193, 16843194, 2130969255, 2130969269, 2130969270, 2130969277,
        2130969278, 2130969283
    };
    public static int[] attrSet36 = new int[]
    {
        16843237, 2130968756, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786,
        2130969722, 2130969758, 2130969769, 2130969831, 2130969841, 2130969842
    };
    /**
     * attrSet37 ends with 2130970085, which is also attrSet40[1] and the only entry of attrSet65.
     */
    public static int[] attrSet37 = new int[]
    {
        16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968744, 2130968772,
        2130968788, 2130969064, 2130969071, 2130970085
    };
    public static int[] attrSet38 = new int[]
    {
        2130969832, 2130969833
    };
    public static int[] attrSet39 = new int[]
    {
        2130969012, 2130969014, 2130969015, 2130969017, 2130969297
    };
    /**
     * attrSet40's two entries both occur in attrSet37, at positions 5 and 10.
     */
    public static int[] attrSet40 = new int[]
    {
        2130968744, 2130970085
    };
    public static int[] attrSet41 = new int[]
    {
        2130969758, 2130969769
    };
    public static int[] attrSet42 = new int[]
    {
        2130968991, 2130969840
    };
    public static int[] attrSet43 = new int[]
    {
        2130969985, 2130969986, 2130969987, 2130969988, 2130970045, 2130970046, 2130970047
    };
    public static int[] attrSet44 = new int[]
    {
        16843958, 16844144, 16844159, 2130969176, 2130969380
    };
    /**
     * attrSet45 keeps three of attrSet44's values but at different positions. Its own first entry,
     * 16842804, is not in attrSet44.
     */
    public static int[] attrSet45 = new int[]
    {
        16842804, 16844159, 2130969380
    };
    public static int[] attrSet46 = new int[]
    {
        2130968668, 2130968822, 2130969286
    };
    public static int[] attrSet47 = new int[]
    {
        2130969401, 2130969403, 2130969584, 2130969851, 2130970011
    };
    public static int[] attrSet48 = new int[]
    {
        16843093, 16843097, 16843173, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
        2130969084, 2130969098, 2130969429, 2130969758
    };
    public static int[] attrSet49 = new int[]
    {
        2130968615, 2130968668, 2130969045, 2130969210, 2130969211, 2130969218, 2130969253,
        2130969254, 2130969256, 2130969259, 2130969261, 2130969262, 2130969266, 2130969267, 2130969268, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969290, 2130969291, 2130969294, 2130969510, 2130969512
    };
    public static int[] attrSet50 = new int[]
    {
        2130968834, 2130968946, 2130969076, 2130969083, 2130969085, 2130969086, 2130969190,
        2130969191, 2130969264, 2130969276, 2130969514, 2130969607, 2130969612, 2130969614, 2130969747, 2130969758,
        2130969769, 2130969848
    };
    /**
     * attrSet51 has 38 entries and no index fields.
     */
    public static int[] attrSet51 = new int[]
    {
        16842931, 16842964, 16842973, 16843039, 2130968711, 2130969014, 2130969015, 2130969035,
        2130969045, 2130969059, 2130969190, 2130969254, 2130969257, 2130969260, 2130969261, 2130969262, 2130969263,
        2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969279,
        2130969281, 2130969283, 2130969284, 2130969512, 2130969758, 2130969769, 2130969827, 2130969844, 2130969845,
        2130969846, 2130969847, 2130970035
    };
    public static int[] attrSet52 = new int[]
    {
        2130969464
    };
    public static int[] attrSet53 = new int[]
    {
        2130969519, 2130970087
    };
    public static int[] attrSet54 = new int[]
    {
        2130969247
    };
    public static int[] attrSet55 = new int[]
    {
        2130968700
    };
    public static int[] attrSet56 = new int[]
    {
        16842804, 16843039, 16843087, 16843088, 2130968668, 2130968999, 2130969001, 2130969045,
        2130969179, 2130969199, 2130969376, 2130969377, 2130969584, 2130969841, 2130969842, 2130969957, 2130970009
    };
    /**
     * attrSet57 has 29 entries and no index fields.
     */
    public static int[] attrSet57 = new int[]
    {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631,
        2130968632, 2130968645, 2130968657, 2130968668, 2130968824, 2130968912, 2130969000, 2130969185, 2130969190,
        2130969199, 2130969224, 2130969303, 2130969700, 2130969701, 2130969748, 2130969749, 2130969750, 2130969849,
        2130969859, 2130970084, 2130970097
    };
    public static int[] attrSet58 = new int[]
    {
        2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965, 2130968966,
        2130968967, 2130968968, 2130968969
    };
    public static int[] attrSet59 = new int[]
    {
        2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
        2130969758, 2130969769, 2130969841, 2130969842
    };
    /**
     * attrSet60 has eight entries, but only positions 2 through 6 have fields.
     */
    public static int[] attrSet60 = new int[]
    {
        16843039, 16843040, 16843840, 2130968668, 2130968694, 2130968958, 2130969758, 2130969769
    };
    /**
     * attrSet61 has 41 entries and no index fields, so positions are literals.
     */
    public static int[] attrSet61 = new int[]
    {
        16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968773, 2130969188,
        2130969189, 2130969289, 2130969292, 2130969520, 2130969982, 2130969983, 2130969984, 2130969989, 2130969990,
        2130969991, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970003, 2130970004, 2130970005,
        2130970006, 2130970040, 2130970041, 2130970042, 2130970044, 2130970048, 2130970049, 2130970050, 2130970051,
        2130970052, 2130970053, 2130970054, 2130970055, 2130970057, 2130970059
    };
    public static int[] attrSet62 = new int[]
    {
        2130969803, 2130969804, 2130969805
    };
    public static int[] attrSet63 = new int[]
    {
        16843039, 2130968613, 2130968634, 2130968665, 2130968668, 2130968669, 2130969045,
        2130969490, 2130969758, 2130969769
    };
    public static int[] attrSet64 = new int[]
    {
        2130970110
    };
    public static int[] attrSet65 = new int[]
    {
        2130970085
    };
    /**
     * attrSet66 has three entries and no index fields.
     */
    public static int[] attrSet66 = new int[]
    {
        16842754, 16842994, 16843087
    };
    /**
     * attrSet67 has 27 entries, matching attrSet67Index0 through attrSet67Index26.
     */
    public static int[] attrSet67 = new int[]
    {
        2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871,
        2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880,
        2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969888, 2130969889, 2130969891,
        2130969892, 2130969893
    };
    public static int[] attrSet68 = new int[]
    {
        2130969965
    };
    /**
     * attrSet69 has 75 entries, the most of any array here. Its highest valid index is
     * attrSet69Index74.
     */
    public static int[] attrSet69 = new int[]
    {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716,
        2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
        2130968726, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968978, 2130968979,
        2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969065,
        2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969082, 2130969193,
        2130969194, 2130969195, 2130969196, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969618,
        2130969619, 2130969620, 2130969621, 2130969622, 2130969634, 2130969635, 2130969636, 2130969686, 2130969687,
        2130969688, 2130969758, 2130969769, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825,
        2130969826, 2130969856, 2130969857, 2130969858
    };
    /**
     * attrSet70 has three entries and is fully covered by attrSet70Index0 to attrSet70Index2.
     */
    public static int[] attrSet70 = new int[]
    {
        16842804, 2130969060, 2130969061
    };
    /**
     * attrSet71 has nine entries and no index fields. It starts with the same 16842804 found first
     * in attrSet10 and attrSet70.
     */
    public static int[] attrSet71 = new int[]
    {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668,
        2130969786
    };
}
