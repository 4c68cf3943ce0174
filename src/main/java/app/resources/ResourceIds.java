/*
 * Holds fixed attribute-id tables: each int array lists ids in ascending order, and each int
 * constant gives the position of one id inside the array whose name it repeats. A caller reads a
 * table by pairing an array with one of its constants, e.g.
 * attrs16842766To2130903854[attrs16842766To2130903854Index33]. The class keeps no state beyond
 * these static final fields and has no methods, so nothing depends on call order. Every position
 * constant is a compile-time constant, so Java copies its value into the classes that use it;
 * changing one means recompiling those callers as well.
 */
package app.resources;

/**
 * Attribute id arrays are named after their first and last id; each {@code ...IndexN}
 * constant is the position of an attribute within the array it is prefixed with.
 */
public final class ResourceIds {
   /**
    * Index5 of attrs16843840To2130903795 selects 2130903125, the sixth entry, because positions
    * count from zero. The position constants are not grouped by array in this class, so the rest
    * of this array's constants are spread through the list.
    */
   public static final int attrs16843840To2130903795Index5 = 5;
   public static final int attrs2130903175To2130903814Index2 = 2;
   public static final int attrs16842964To2130903845Index6 = 6;
   public static final int attrs16842804To2130903580Index1 = 1;
   /**
    * A position is not the id's distance from the first id. 2130903860 plus 23 would give
    * 2130903883, but Index23 selects 2130903884, because 2130903882 is absent from
    * attrs2130903860To2130903885 and every entry after it sits one place earlier.
    */
   public static final int attrs2130903860To2130903885Index23 = 23;
   /**
    * Selects 2130903367 in attrs16842766To2130903854. The array holds 63 ids, so its valid
    * positions run from 0 to 62, which matches the highest constant, Index62.
    */
   public static final int attrs16842766To2130903854Index33 = 33;
   public static final int attrs16843840To2130903795Index6 = 6;
   public static final int attrs2130903175To2130903814Index3 = 3;
   public static final int attrs16842964To2130903845Index7 = 7;
   public static final int attrs16842804To2130903580Index2 = 2;
   public static final int attrs2130903860To2130903885Index24 = 24;
   public static final int attrs16842766To2130903854Index34 = 34;
   public static final int attrs16843840To2130903795Index7 = 7;
   public static final int attrs2130903175To2130903814Index4 = 4;
   public static final int attrs16842964To2130903845Index8 = 8;
   public static final int attrs16842766To2130903854Index35 = 35;
   public static final int attrs16843840To2130903795Index8 = 8;
   public static final int attrs2130903175To2130903814Index5 = 5;
   public static final int attrs16842964To2130903845Index9 = 9;
   /**
    * Single-id arrays such as attrs2130903669 have only position 0. The name then carries just
    * that one id, with no "To" part.
    */
   public static final int attrs2130903669Index0 = 0;
   public static final int attrs16842901To2130903933Index0 = 0;
   public static final int attrs16842766To2130903854Index36 = 36;
   public static final int attrs16843840To2130903795Index9 = 9;
   public static final int attrs2130903175To2130903814Index6 = 6;
   public static final int attrs16842964To2130903845Index10 = 10;
   public static final int attrs16842901To2130903933Index1 = 1;
   public static final int attrs16842766To2130903854Index37 = 37;
   public static final int attrs16843840To2130903795Index10 = 10;
   public static final int attrs16842964To2130903845Index11 = 11;
   public static final int attrs2130903624Index0 = 0;
   public static final int attrs16842901To2130903933Index2 = 2;
   public static final int attrs16842766To2130903854Index38 = 38;
   public static final int attrs16843840To2130903795Index11 = 11;
   public static final int attrs2130904055Index0 = 0;
   public static final int attrs16842964To2130903845Index12 = 12;
   public static final int attrs16842901To2130903933Index3 = 3;
   public static final int attrs16842766To2130903854Index39 = 39;
   public static final int attrs16842964To2130903845Index13 = 13;
   public static final int attrs2130903128Index0 = 0;
   public static final int attrs16842901To2130903933Index4 = 4;
   public static final int attrs16842766To2130903854Index40 = 40;
   /**
    * attrs16842804To2130903934 and attrs16842804To2130903580 both start with 16842804, so Index0
    * of either picks the same id. Their later positions hold different ids, though, so the Index
    * constant has to match the array it is used with.
    */
   public static final int attrs16842804To2130903934Index0 = 0;
   public static final int attrs2130903624To2130903791Index0 = 0;
   public static final int attrs16842964To2130903845Index14 = 14;
   public static final int attrs16842901To2130903933Index5 = 5;
   public static final int attrs16842766To2130903854Index41 = 41;
   public static final int attrs16842804To2130903934Index1 = 1;
   public static final int attrs2130903624To2130903791Index1 = 1;
   public static final int attrs16842964To2130903845Index15 = 15;
   public static final int attrs2130903271To2130903281Index0 = 0;
   public static final int attrs16842901To2130903933Index6 = 6;
   public static final int attrs16842766To2130903854Index42 = 42;
   public static final int attrs16842804To2130903934Index2 = 2;
   public static final int attrs16842964To2130903845Index16 = 16;
   public static final int attrs2130903271To2130903281Index1 = 1;
   public static final int attrs16842901To2130903933Index7 = 7;
   public static final int attrs16842766To2130903854Index43 = 43;
   public static final int attrs16842804To2130903934Index3 = 3;
   /**
    * Selects 2130903222, the first of the 17 ids in attrs2130903222To2130904007. The positions run
    * from 0 to 16, and Index16 selects 2130904007.
    */
   public static final int attrs2130903222To2130904007Index0 = 0;
   public static final int attrs16842964To2130903845Index19 = 19;
   public static final int attrs2130903271To2130903281Index2 = 2;
   public static final int attrs16842901To2130903933Index8 = 8;
   public static final int attrs16842766To2130903854Index44 = 44;
   public static final int attrs16842804To2130903934Index4 = 4;
   public static final int attrs2130903222To2130904007Index1 = 1;
   public static final int attrs16842964To2130903845Index20 = 20;
   public static final int attrs2130903271To2130903281Index3 = 3;
   public static final int attrs16842901To2130903933Index9 = 9;
   public static final int attrs16842766To2130903854Index45 = 45;
   public static final int attrs16842804To2130903934Index5 = 5;
   public static final int attrs2130903222To2130904007Index2 = 2;
   public static final int attrs2130903271To2130903281Index4 = 4;
   public static final int attrs16842901To2130903933Index10 = 10;
   public static final int attrs16842766To2130903854Index46 = 46;
   public static final int attrs16842804To2130903934Index6 = 6;
   public static final int attrs2130903222To2130904007Index3 = 3;
   /**
    * attrs2130903174To2130903814 is separate from attrs2130903175To2130903814, whose name differs
    * by one in its first id. Index1 here selects 2130903790, which sits at position 4 in the other
    * array, so the two arrays' constants cannot be swapped.
    */
   public static final int attrs2130903174To2130903814Index0 = 0;
   public static final int attrs2130903271To2130903281Index5 = 5;
   public static final int attrs16842901To2130903933Index12 = 12;
   public static final int attrs16842766To2130903854Index47 = 47;
   public static final int attrs16842804To2130903934Index7 = 7;
   public static final int attrs2130903222To2130904007Index4 = 4;
   public static final int attrs2130903174To2130903814Index1 = 1;
   public static final int attrs2130903271To2130903281Index6 = 6;
   public static final int attrs16842901To2130903933Index14 = 14;
   public static final int attrs16842766To2130903854Index48 = 48;
   public static final int attrs16842804To2130903934Index8 = 8;
   public static final int attrs2130903222To2130904007Index5 = 5;
   public static final int attrs2130903174To2130903814Index2 = 2;
   public static final int attrs2130903271To2130903281Index7 = 7;
   public static final int attrs16842766To2130903854Index49 = 49;
   public static final int attrs16842804To2130903934Index9 = 9;
   public static final int attrs2130903222To2130904007Index6 = 6;
   public static final int attrs2130903271To2130903281Index8 = 8;
   public static final int attrs2130903931Index0 = 0;
   public static final int attrs16842766To2130903854Index50 = 50;
   public static final int attrs16842804To2130903934Index10 = 10;
   public static final int attrs2130903222To2130904007Index7 = 7;
   /**
    * Selects 2130903302, the second entry in attrs16843277To2130904115. That array holds 9 ids, so
    * its positions run from 0 to 8, and Index8 selects 2130904115.
    */
   public static final int attrs16843277To2130904115Index1 = 1;
   public static final int attrs2130903271To2130903281Index9 = 9;
   public static final int attrs16842766To2130903854Index51 = 51;
   public static final int attrs16842804To2130903934Index11 = 11;
   public static final int attrs2130903222To2130904007Index8 = 8;
   public static final int attrs16843277To2130904115Index2 = 2;
   /**
    * Selects 16842766, the id the array is named after. Positions 53 and 54 of this array hold
    * 2130903792 and 2130903795.
    */
   public static final int attrs16842766To2130903854Index0 = 0;
   public static final int attrs16842766To2130903854Index52 = 52;
   public static final int attrs16842804To2130903934Index12 = 12;
   public static final int attrs2130903222To2130904007Index9 = 9;
   public static final int attrs16843277To2130904115Index3 = 3;
   public static final int attrs16843039To2130903628Index0 = 0;
   public static final int attrs16842766To2130903854Index1 = 1;
   public static final int attrs16842766To2130903854Index55 = 55;
   public static final int attrs16842804To2130903934Index13 = 13;
   public static final int attrs2130903222To2130904007Index10 = 10;
   public static final int attrs16843277To2130904115Index4 = 4;
   public static final int attrs16843039To2130903628Index1 = 1;
   public static final int attrs16842766To2130903854Index2 = 2;
   public static final int attrs16842766To2130903854Index56 = 56;
   public static final int attrs16842804To2130903934Index14 = 14;
   public static final int attrs2130903222To2130904007Index11 = 11;
   public static final int attrs16843277To2130904115Index5 = 5;
   public static final int attrs16843039To2130903628Index2 = 2;
   public static final int attrs16842766To2130903854Index3 = 3;
   public static final int attrs16842766To2130903854Index57 = 57;
   public static final int attrs16842804To2130903934Index15 = 15;
   public static final int attrs2130903222To2130904007Index12 = 12;
   public static final int attrs16843277To2130904115Index6 = 6;
   public static final int attrs16843039To2130903628Index3 = 3;
   public static final int attrs16842766To2130903854Index4 = 4;
   public static final int attrs16842766To2130903854Index58 = 58;
   public static final int attrs16842804To2130903934Index16 = 16;
   public static final int attrs2130903222To2130904007Index13 = 13;
   public static final int attrs16843277To2130904115Index7 = 7;
   public static final int attrs16843039To2130903628Index4 = 4;
   public static final int attrs16842766To2130903854Index5 = 5;
   public static final int attrs16842766To2130903854Index59 = 59;
   public static final int attrs16842804To2130903934Index17 = 17;
   public static final int attrs2130903222To2130904007Index14 = 14;
   public static final int attrs16843277To2130904115Index8 = 8;
   public static final int attrs16843039To2130903628Index5 = 5;
   public static final int attrs16842766To2130903854Index6 = 6;
   public static final int attrs16842766To2130903854Index60 = 60;
   public static final int attrs16842804To2130903934Index18 = 18;
   public static final int attrs2130903222To2130904007Index15 = 15;
   public static final int attrs16843039To2130903628Index6 = 6;
   public static final int attrs16842766To2130903854Index7 = 7;
   public static final int attrs16842766To2130903854Index61 = 61;
   /**
    * attrs16842964To2130903842 and attrs16842964To2130903845 share the first id 16842964 but hold
    * different lists after it. Index3 here selects 2130903344, while Index3 of the other array
    * selects 16843193.
    */
   public static final int attrs16842964To2130903842Index0 = 0;
   public static final int attrs16842804To2130903934Index19 = 19;
   public static final int attrs2130903222To2130904007Index16 = 16;
   public static final int attrs16843191To2130903500Index0 = 0;
   public static final int attrs16843039To2130903628Index7 = 7;
   public static final int attrs16842766To2130903854Index8 = 8;
   public static final int attrs16842766To2130903854Index62 = 62;
   public static final int attrs16842964To2130903842Index1 = 1;
   public static final int attrs16842804To2130903934Index20 = 20;
   public static final int attrs16843191To2130903500Index1 = 1;
   public static final int attrs16842766To2130903854Index9 = 9;
   public static final int attrs16842964To2130903842Index2 = 2;
   public static final int attrs16842804To2130903934Index21 = 21;
   public static final int attrs2130903515To2130903516Index0 = 0;
   public static final int attrs16843191To2130903500Index2 = 2;
   public static final int attrs2130903860To2130903885Index0 = 0;
   public static final int attrs16842766To2130903854Index10 = 10;
   /**
    * The three-entry array attrs16842804To2130903354 has positions 0 to 2. Index1 selects
    * 2130903353 and Index2 selects 2130903354.
    */
   public static final int attrs16842804To2130903354Index0 = 0;
   public static final int attrs16842964To2130903842Index3 = 3;
   public static final int attrs16842804To2130903934Index22 = 22;
   public static final int attrs2130903515To2130903516Index1 = 1;
   public static final int attrs16843191To2130903500Index3 = 3;
   public static final int attrs2130903860To2130903885Index1 = 1;
   public static final int attrs16842766To2130903854Index11 = 11;
   public static final int attrs16842804To2130903354Index1 = 1;
   public static final int attrs16842964To2130903842Index4 = 4;
   public static final int attrs16842804To2130903934Index23 = 23;
   public static final int attrs16843191To2130903500Index4 = 4;
   public static final int attrs2130903860To2130903885Index2 = 2;
   public static final int attrs16842766To2130903854Index12 = 12;
   public static final int attrs16842804To2130903354Index2 = 2;
   public static final int attrs16842964To2130903842Index5 = 5;
   public static final int attrs16842804To2130903934Index24 = 24;
   public static final int attrs2130903121To2130903122Index0 = 0;
   public static final int attrs16843191To2130903500Index5 = 5;
   public static final int attrs2130903860To2130903885Index3 = 3;
   public static final int attrs16842766To2130903854Index13 = 13;
   public static final int attrs16842964To2130903842Index6 = 6;
   public static final int attrs16842804To2130903934Index25 = 25;
   public static final int attrs2130903121To2130903122Index1 = 1;
   public static final int attrs16843191To2130903500Index6 = 6;
   public static final int attrs2130903860To2130903885Index4 = 4;
   public static final int attrs16842766To2130903854Index14 = 14;
   public static final int attrs16842964To2130903842Index7 = 7;
   public static final int attrs16842804To2130903934Index26 = 26;
   public static final int attrs16843191To2130903500Index7 = 7;
   public static final int attrs2130903860To2130903885Index5 = 5;
   public static final int attrs16842766To2130903854Index15 = 15;
   public static final int attrs16842804To2130903934Index27 = 27;
   /**
    * attrs2130903121 and attrs2130903121To2130903122 both begin with 2130903121, so Index0 of each
    * selects that same id. Only the two-entry array also has a position 1, which holds 2130903122.
    */
   public static final int attrs2130903121Index0 = 0;
   public static final int attrs16843191To2130903500Index8 = 8;
   public static final int attrs2130903860To2130903885Index6 = 6;
   public static final int attrs16842766To2130903854Index16 = 16;
   public static final int attrs2130903571To2130903572Index0 = 0;
   public static final int attrs16842804To2130903934Index28 = 28;
   public static final int attrs16843191To2130903500Index9 = 9;
   public static final int attrs2130903860To2130903885Index7 = 7;
   public static final int attrs16842766To2130903854Index17 = 17;
   public static final int attrs2130903571To2130903572Index1 = 1;
   public static final int attrs16842804To2130903934Index29 = 29;
   public static final int attrs2130903494To2130903581Index0 = 0;
   public static final int attrs2130903860To2130903885Index8 = 8;
   public static final int attrs16842766To2130903854Index18 = 18;
   public static final int attrs16842804To2130903934Index30 = 30;
   public static final int attrs2130903494To2130903581Index1 = 1;
   public static final int attrs2130903161To2130904054Index0 = 0;
   public static final int attrs2130903860To2130903885Index9 = 9;
   public static final int attrs16842766To2130903854Index19 = 19;
   public static final int attrs2130903102To2130904057Index0 = 0;
   public static final int attrs16842804To2130903934Index31 = 31;
   public static final int attrs2130903161To2130904054Index1 = 1;
   public static final int attrs2130903860To2130903885Index10 = 10;
   public static final int attrs16842766To2130903854Index20 = 20;
   public static final int attrs2130903102To2130904057Index1 = 1;
   public static final int attrs16842804To2130903934Index32 = 32;
   public static final int attrs16843017To2130903422Index0 = 0;
   public static final int attrs2130903860To2130903885Index11 = 11;
   public static final int attrs16842766To2130903854Index21 = 21;
   public static final int attrs2130903102To2130904057Index2 = 2;
   public static final int attrs16842804To2130903934Index33 = 33;
   public static final int attrs16843017To2130903422Index1 = 1;
   /**
    * otherAttrs2130903161To2130904054 holds the same two ids in the same order as
    * attrs2130903161To2130904054. Because the usual name was already taken, this one carries the
    * prefix "other". Its position constants have the same values as the other array's. Each array
    * is its own object, so writing into one does not change the other.
    */
   public static final int otherAttrs2130903161To2130904054Index0 = 0;
   public static final int attrs2130903860To2130903885Index12 = 12;
   public static final int attrs16842766To2130903854Index22 = 22;
   public static final int attrs2130903102To2130904057Index3 = 3;
   public static final int attrs16842804To2130903934Index34 = 34;
   public static final int attrs16843017To2130903422Index2 = 2;
   public static final int otherAttrs2130903161To2130904054Index1 = 1;
   public static final int attrs2130903860To2130903885Index13 = 13;
   public static final int attrs16842766To2130903854Index23 = 23;
   public static final int attrs2130903102To2130904057Index4 = 4;
   public static final int attrs16842804To2130903934Index35 = 35;
   public static final int attrs2130903860To2130903885Index14 = 14;
   public static final int attrs16842766To2130903854Index24 = 24;
   public static final int attrs2130903102To2130904057Index5 = 5;
   public static final int attrs16842804To2130903934Index36 = 36;
   /**
    * attrs16843296 has one entry, so 0 is its only valid position.
    */
   public static final int attrs16843296Index0 = 0;
   /**
    * The two-entry array attrs2130903792To2130903795 holds 2130903792 and 2130903795 at positions
    * 0 and 1. The same two ids appear side by side in several larger arrays at other positions,
    * for example 11 and 12 in attrs16843840To2130903795 and 17 and 18 in
    * attrs16842964To2130903845.
    */
   public static final int attrs2130903792To2130903795Index0 = 0;
   public static final int attrs2130903860To2130903885Index15 = 15;
   public static final int attrs16842766To2130903854Index25 = 25;
   public static final int attrs2130903102To2130904057Index6 = 6;
   public static final int attrs16842804To2130903934Index37 = 37;
   public static final int attrs2130903792To2130903795Index1 = 1;
   public static final int attrs2130903860To2130903885Index16 = 16;
   public static final int attrs16842766To2130903854Index26 = 26;
   /**
    * Selects 2130903807 in attrs16842804To2130903934. That array has 42 entries, positions 0 to
    * 41, and 2130903795 is at position 38.
    */
   public static final int attrs16842804To2130903934Index39 = 39;
   /**
    * Selects 16842964, the first of 21 ids in attrs16842964To2130903845. The positions run from 0
    * to 20, and Index19 selects 2130903844.
    */
   public static final int attrs16842964To2130903845Index0 = 0;
   public static final int attrs2130903860To2130903885Index17 = 17;
   public static final int attrs16842766To2130903854Index27 = 27;
   public static final int attrs16843840To2130903795Index0 = 0;
   public static final int attrs16842804To2130903934Index40 = 40;
   public static final int attrs16842964To2130903845Index1 = 1;
   /**
    * attrs16843958To2130903580 and attrs16842804To2130903580 differ only at position 0. Positions
    * 1 and 2 hold 16844159 and 2130903580 in both, so the Index1 and Index2 constants of the two
    * arrays agree.
    */
   public static final int attrs16843958To2130903580Index0 = 0;
   public static final int attrs2130903860To2130903885Index18 = 18;
   public static final int attrs16842766To2130903854Index28 = 28;
   public static final int attrs16843840To2130903795Index1 = 1;
   public static final int attrs16842804To2130903934Index41 = 41;
   public static final int attrs16842964To2130903845Index2 = 2;
   public static final int attrs16843958To2130903580Index1 = 1;
   public static final int attrs2130903860To2130903885Index19 = 19;
   public static final int attrs16842766To2130903854Index29 = 29;
   public static final int attrs16843840To2130903795Index2 = 2;
   public static final int attrs16842964To2130903845Index3 = 3;
   public static final int attrs16843958To2130903580Index2 = 2;
   public static final int attrs2130903860To2130903885Index20 = 20;
   public static final int attrs16842766To2130903854Index30 = 30;
   public static final int attrs16843840To2130903795Index3 = 3;
   /**
    * Selects 2130903175 in attrs2130903175To2130903814. Positions 1 to 3 hold the three
    * consecutive ids 2130903194 to 2130903196, and the array ends with 2130903813 and 2130903814
    * at positions 5 and 6.
    */
   public static final int attrs2130903175To2130903814Index0 = 0;
   public static final int attrs16842964To2130903845Index4 = 4;
   public static final int attrs2130903860To2130903885Index21 = 21;
   public static final int attrs16842766To2130903854Index31 = 31;
   public static final int attrs16843840To2130903795Index4 = 4;
   public static final int attrs2130903175To2130903814Index1 = 1;
   public static final int attrs16842964To2130903845Index5 = 5;
   public static final int attrs16842804To2130903580Index0 = 0;
   public static final int attrs2130903860To2130903885Index22 = 22;
   public static final int attrs16842766To2130903854Index32 = 32;
   /**
    * Eight ids, positions 0 to 7. The first three are the smaller ids, which all precede the
    * 2130903xxx ids, in keeping with ascending order.
    */
   public static final int[] attrs16842964To2130903842 = new int[]{
      16842964, 16843919, 16844096, 2130903344, 2130903366, 2130903577, 2130903578, 2130903842
   };
   /**
    * Two consecutive ids. Index0 and Index1 select 2130903571 and 2130903572.
    */
   public static final int[] attrs2130903571To2130903572 = new int[]{2130903571, 2130903572};
   /**
    * Seven ids, positions 0 to 6. Index3 selects 2130903446 and Index6 selects the last id,
    * 2130904057.
    */
   public static final int[] attrs2130903102To2130904057 = new int[]{2130903102, 2130903112, 2130903114, 2130903446, 2130903630, 2130903674, 2130904057};
   /**
    * Thirteen ids, positions 0 to 12. 2130903128 is left out between 2130903127 and 2130903129, so
    * Index7 selects 2130903129, not 2130903128.
    */
   public static final int[] attrs16843840To2130903795 = new int[]{
      16843840,
      2130903110,
      2130903123,
      2130903124,
      2130903125,
      2130903126,
      2130903127,
      2130903129,
      2130903130,
      2130903131,
      2130903425,
      2130903792,
      2130903795
   };
   /**
    * Holds 42 ids in ascending order. Adding an id anywhere except the end would move every later
    * entry one place, and each Index constant past that point would have to grow by one to keep
    * selecting the same id.
    */
   public static final int[] attrs16842804To2130903934 = new int[]{
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130903176,
      2130903177,
      2130903180,
      2130903181,
      2130903183,
      2130903184,
      2130903185,
      2130903187,
      2130903188,
      2130903189,
      2130903190,
      2130903191,
      2130903192,
      2130903193,
      2130903198,
      2130903199,
      2130903200,
      2130903202,
      2130903211,
      2130903212,
      2130903213,
      2130903214,
      2130903215,
      2130903216,
      2130903217,
      2130903355,
      2130903437,
      2130903449,
      2130903453,
      2130903775,
      2130903792,
      2130903795,
      2130903807,
      2130903930,
      2130903934
   };
   /**
    * The entries in position order are 2130903175, 2130903194, 2130903195, 2130903196, 2130903790,
    * 2130903813 and 2130903814. These line up one to one with the constants Index0 to Index6.
    */
   public static final int[] attrs2130903175To2130903814 = new int[]{2130903175, 2130903194, 2130903195, 2130903196, 2130903790, 2130903813, 2130903814};
   /**
    * One id at position 0, chosen by attrs2130904055Index0.
    */
   public static final int[] attrs2130904055 = new int[]{2130904055};
   /**
    * Two ids. attrs2130903624 also starts with 2130903624, so position 0 holds the same id in both
    * arrays.
    */
   public static final int[] attrs2130903624To2130903791 = new int[]{2130903624, 2130903791};
   /**
    * Seventeen ids. Positions 3 to 9 hold the run 2130903368 to 2130903374, so Index3 to Index9
    * each select the id equal to 2130903365 plus the position.
    */
   public static final int[] attrs2130903222To2130904007 = new int[]{
      2130903222,
      2130903223,
      2130903267,
      2130903368,
      2130903369,
      2130903370,
      2130903371,
      2130903372,
      2130903373,
      2130903374,
      2130903633,
      2130903780,
      2130903782,
      2130903843,
      2130903956,
      2130903957,
      2130904007
   };
   /**
    * Two consecutive ids, 2130903515 at position 0 and 2130903516 at position 1.
    */
   public static final int[] attrs2130903515To2130903516 = new int[]{2130903515, 2130903516};
   public static final int[] attrs2130903121To2130903122 = new int[]{2130903121, 2130903122};
   /**
    * A single id that also starts attrs2130903121To2130903122 on the previous line.
    */
   public static final int[] attrs2130903121 = new int[]{2130903121};
   /**
    * Two ids that are not next to each other: 2130903494 at position 0 and 2130903581 at position
    * 1.
    */
   public static final int[] attrs2130903494To2130903581 = new int[]{2130903494, 2130903581};
   /**
    * Three ids at positions 0 to 2. Index1 selects 16843264.
    */
   public static final int[] attrs16843017To2130903422 = new int[]{16843017, 16843264, 2130903422};
   /**
    * Has one entry, so only position 0 is valid.
    */
   public static final int[] attrs16843296 = new int[]{16843296};
   /**
    * Positions 1 to 4 hold 16843191 to 16843194. The same four ids open attrs16843191To2130903500
    * at positions 0 to 3, so matching ids are one place apart in the two arrays.
    */
   public static final int[] attrs16842964To2130903845 = new int[]{
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130903110,
      2130903111,
      2130903276,
      2130903344,
      2130903448,
      2130903450,
      2130903451,
      2130903452,
      2130903454,
      2130903455,
      2130903775,
      2130903792,
      2130903795,
      2130903844,
      2130903845
   };
   /**
    * Three ids. Index2 selects 2130903814, which is also the last entry of
    * attrs2130903175To2130903814, at position 6 there.
    */
   public static final int[] attrs2130903174To2130903814 = new int[]{2130903174, 2130903790, 2130903814};
   /**
    * Nine ids at positions 0 to 8. Positions 1 to 4 hold the consecutive ids 2130903302 to
    * 2130903305, and positions 6 to 8 hold 2130904113 to 2130904115.
    */
   public static final int[] attrs16843277To2130904115 = new int[]{16843277, 2130903302, 2130903303, 2130903304, 2130903305, 2130903762, 2130904113, 2130904114, 2130904115};
   /**
    * Ten ids at positions 0 to 9. Index4 selects 2130903478, the first id above the run of four
    * smaller ids.
    */
   public static final int[] attrs16843191To2130903500 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903478, 2130903487, 2130903488, 2130903495, 2130903496, 2130903500};
   /**
    * Identical in content to otherAttrs2130903161To2130904054 on the next line. The two arrays are
    * still separate objects.
    */
   public static final int[] attrs2130903161To2130904054 = new int[]{2130903161, 2130904054};
   public static final int[] otherAttrs2130903161To2130904054 = new int[]{2130903161, 2130904054};
   /**
    * Two ids, positions 0 and 1.
    */
   public static final int[] attrs2130903792To2130903795 = new int[]{2130903792, 2130903795};
   /**
    * Three ids. Index2 selects 2130903580, which also sits at position 2 of the next array.
    */
   public static final int[] attrs16843958To2130903580 = new int[]{16843958, 16844159, 2130903580};
   /**
    * Its ids match the previous array except at position 0, where this one holds 16842804.
    */
   public static final int[] attrs16842804To2130903580 = new int[]{16842804, 16844159, 2130903580};
   /**
    * One id. Only attrs2130903669Index0 applies.
    */
   public static final int[] attrs2130903669 = new int[]{2130903669};
   public static final int[] attrs2130903624 = new int[]{2130903624};
   /**
    * One id at position 0.
    */
   public static final int[] attrs2130903128 = new int[]{2130903128};
   /**
    * Ten ids with 2130903276 left out. Index0 to Index4 select 2130903271 to 2130903275, but
    * Index5 selects 2130903277, so from there on each position equals the id minus 2130903272.
    */
   public static final int[] attrs2130903271To2130903281 = new int[]{
      2130903271,
      2130903272,
      2130903273,
      2130903274,
      2130903275,
      2130903277,
      2130903278,
      2130903279,
      2130903280,
      2130903281
   };
   /**
    * Eight ids at positions 0 to 7. Index4 and Index5 select 2130903110 and 2130903111.
    */
   public static final int[] attrs16843039To2130903628 = new int[]{16843039, 2130903073, 2130903085, 2130903107, 2130903110, 2130903111, 2130903344, 2130903628};
   /**
    * Twenty-five ids at positions 0 to 24. Position p holds 2130903860 plus p for p up to 21, and
    * 2130903861 plus p from position 22 on.
    */
   public static final int[] attrs2130903860To2130903885 = new int[]{
      2130903860,
      2130903861,
      2130903862,
      2130903863,
      2130903864,
      2130903865,
      2130903866,
      2130903867,
      2130903868,
      2130903869,
      2130903870,
      2130903871,
      2130903872,
      2130903873,
      2130903874,
      2130903875,
      2130903876,
      2130903877,
      2130903878,
      2130903879,
      2130903880,
      2130903881,
      2130903883,
      2130903884,
      2130903885
   };
   /**
    * Sixteen ids at positions 0 to 15. Index12 selects 2130903412, the first 2130903xxx id, and
    * Index14 selects 2130903905.
    */
   public static final int[] attrs16842901To2130903933 = new int[]{
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130903412,
      2130903420,
      2130903905,
      2130903933
   };
   /**
    * One id at position 0.
    */
   public static final int[] attrs2130903931 = new int[]{2130903931};
   /**
    * The largest table, 63 ids at positions 0 to 62. Because ids are skipped at irregular gaps, a
    * position can only be read off the list itself. For example, Index20 selects 2130903347 and
    * Index42 selects 2130903695.
    */
   public static final int[] attrs16842766To2130903854 = new int[]{
      16842766,
      16842906,
      16843088,
      2130903138,
      2130903139,
      2130903140,
      2130903141,
      2130903142,
      2130903143,
      2130903144,
      2130903145,
      2130903146,
      2130903147,
      2130903148,
      2130903282,
      2130903283,
      2130903284,
      2130903285,
      2130903286,
      2130903287,
      2130903347,
      2130903348,
      2130903349,
      2130903350,
      2130903351,
      2130903352,
      2130903357,
      2130903358,
      2130903359,
      2130903360,
      2130903361,
      2130903362,
      2130903363,
      2130903367,
      2130903433,
      2130903434,
      2130903435,
      2130903436,
      2130903440,
      2130903441,
      2130903442,
      2130903443,
      2130903695,
      2130903696,
      2130903697,
      2130903698,
      2130903699,
      2130903738,
      2130903739,
      2130903740,
      2130903750,
      2130903751,
      2130903752,
      2130903792,
      2130903795,
      2130903830,
      2130903831,
      2130903832,
      2130903833,
      2130903834,
      2130903852,
      2130903853,
      2130903854
   };
   /**
    * Three ids at positions 0 to 2. Every value in this class, the largest being 2130904115, stays
    * below Integer.MAX_VALUE (2147483647), so each one fits in an int.
    */
   public static final int[] attrs16842804To2130903354 = new int[]{16842804, 2130903353, 2130903354};
}
