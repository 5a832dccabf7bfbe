/*
 * Holds a fixed table of 370 int fields and 67 int arrays, all declared as blank finals and filled
 * in one static initializer. Nothing here computes a value: the first time other code reads any of
 * these fields, class initialization runs the whole block once, so every field and array becomes
 * ready at the same moment. The scalar fields hold small values from 0 to 109, and many values are
 * shared by several fields. The arrays hold large values in two bands: 16842752 to 16844165, and
 * 2130968578 to 2130969720. Because every field is assigned in the static block and not given a
 * constant initializer, none is a compile-time constant, so other classes read each value at run
 * time instead of copying it in.
 */
package app.ids;

/**
 * Provides resource entry id-s.
 */
public final class ResourceIds {
  /**
   * The scalar fields start here. They are blank finals, so the static block must assign each one
   * exactly once. Leaving out an assignment, or adding a second one for the same field, fails to
   * compile. These fields are not constant variables, so they cannot serve as switch case labels
   * elsewhere.
   */
  public static final int indexA;
  public static final int indexA0;
  public static final int indexA1;
  public static final int indexA2;
  public static final int indexA3;
  public static final int indexA4;
  public static final int indexA5;
  public static final int indexA6;
  /**
   * Values are not unique across fields. For example, indexB4 = 2 and indexD2 = 0 are also held by
   * other fields. A value read back therefore cannot be mapped to a single field name.
   */
  public static final int indexB;
  public static final int indexB0;
  public static final int indexB1;
  public static final int indexB2;
  public static final int indexB3;
  public static final int indexB4;
  public static final int indexB5;
  public static final int indexC;
  public static final int indexC0;
  public static final int indexC1;
  /**
   * Letter groups do not all carry the same suffixes. The C group has 0, 1, 3 and 4 but no 2, and
   * the G group has no 3 or 5. Code that builds field names from a letter and a digit will find
   * some names missing.
   */
  public static final int indexC3;
  public static final int indexC4;
  public static final int indexD;
  public static final int indexD0;
  public static final int indexD1;
  public static final int indexD2;
  public static final int indexD3;
  public static final int indexD4;
  public static final int indexE;
  public static final int indexE0;
  public static final int indexE1;
  public static final int indexE2;
  public static final int indexE3;
  public static final int indexE4;
  public static final int indexF;
  public static final int indexF0;
  public static final int indexF1;
  public static final int indexF2;
  public static final int indexF3;
  public static final int indexF4;
  public static final int indexF6;
  public static final int indexG;
  public static final int indexG0;
  public static final int indexG1;
  public static final int indexG2;
  /**
   * The G group jumps from suffix 4 to suffix 6. indexG6 = 1 sits in the short suffix-6 run
   * started by indexF6 = 0.
   */
  public static final int indexG4;
  public static final int indexG6;
  public static final int indexH;
  public static final int indexH0;
  public static final int indexH1;
  public static final int indexH2;
  public static final int indexH3;
  public static final int indexH4;
  public static final int indexI;
  public static final int indexI0;
  public static final int indexI1;
  public static final int indexI2;
  public static final int indexI3;
  public static final int indexI4;
  public static final int indexJ;
  public static final int indexJ0;
  public static final int indexJ1;
  public static final int indexJ2;
  public static final int indexJ3;
  public static final int indexJ4;
  public static final int indexK;
  public static final int indexK0;
  public static final int indexK1;
  public static final int indexK2;
  public static final int indexK3;
  public static final int indexK4;
  public static final int indexK5;
  public static final int indexK6;
  public static final int indexL;
  public static final int indexL0;
  public static final int indexL1;
  public static final int indexL2;
  public static final int indexL3;
  public static final int indexL4;
  public static final int indexL5;
  public static final int indexM;
  public static final int indexM0;
  public static final int indexM1;
  public static final int indexM3;
  public static final int indexM4;
  public static final int indexM5;
  public static final int indexN;
  public static final int indexN0;
  public static final int indexN1;
  public static final int indexN3;
  public static final int indexN4;
  public static final int indexN5;
  public static final int indexO;
  public static final int indexO0;
  public static final int indexO1;
  public static final int indexO3;
  public static final int indexO4;
  public static final int indexO5;
  public static final int indexP;
  public static final int indexP0;
  public static final int indexP1;
  public static final int indexP3;
  public static final int indexP4;
  public static final int indexP5;
  public static final int indexP6;
  public static final int indexQ;
  public static final int indexQ0;
  public static final int indexQ1;
  public static final int indexQ3;
  public static final int indexQ4;
  public static final int indexQ6;
  /**
   * The R group has both a suffix-5 and a suffix-6 field. indexR5 = 0 restarts a suffix-5 count,
   * while indexR6 = 2 continues the suffix-6 count from indexQ6 = 1.
   */
  public static final int indexR;
  public static final int indexR0;
  public static final int indexR1;
  public static final int indexR3;
  public static final int indexR4;
  public static final int indexR5;
  public static final int indexR6;
  public static final int indexS;
  public static final int indexS0;
  public static final int indexS1;
  public static final int indexS3;
  public static final int indexS4;
  public static final int indexS5;
  public static final int indexS6;
  public static final int indexT;
  public static final int indexT0;
  public static final int indexT1;
  public static final int indexT2;
  public static final int indexT4;
  public static final int indexT6;
  public static final int indexU;
  public static final int indexU0;
  public static final int indexU1;
  public static final int indexU2;
  public static final int indexU3;
  public static final int indexU4;
  public static final int indexU5;
  public static final int indexU6;
  public static final int indexV;
  public static final int indexV0;
  public static final int indexV1;
  public static final int indexV2;
  public static final int indexV3;
  public static final int indexV4;
  public static final int indexV5;
  public static final int indexV6;
  public static final int indexW;
  public static final int indexW0;
  public static final int indexW1;
  public static final int indexW2;
  public static final int indexW3;
  public static final int indexW4;
  public static final int indexW5;
  public static final int indexW6;
  public static final int indexX;
  public static final int indexX0;
  public static final int indexX1;
  public static final int indexX2;
  public static final int indexX3;
  public static final int indexX4;
  public static final int indexX5;
  public static final int indexX6;
  public static final int indexY;
  public static final int indexY0;
  public static final int indexY1;
  public static final int indexY2;
  public static final int indexY3;
  public static final int indexY4;
  public static final int indexY5;
  public static final int indexY6;
  public static final int indexZ;
  public static final int indexZ0;
  public static final int indexZ1;
  public static final int indexZ2;
  public static final int indexZ3;
  public static final int indexZ4;
  public static final int indexZ5;
  public static final int indexZ6;
  /**
   * The lowercase groups begin here with their own suffix sets. indexLowerA0 has no indexLowerA1
   * beside it, while indexLowerB runs from 0 through 7.
   */
  public static final int indexLowerA0;
  public static final int indexLowerA2;
  public static final int indexLowerA3;
  public static final int indexLowerA4;
  public static final int indexLowerA5;
  public static final int indexLowerB0;
  public static final int indexLowerB1;
  public static final int indexLowerB2;
  public static final int indexLowerB3;
  public static final int indexLowerB4;
  public static final int indexLowerB5;
  public static final int indexLowerB6;
  public static final int indexLowerB7;
  public static final int indexLowerC0;
  public static final int indexLowerC1;
  public static final int indexLowerC2;
  public static final int indexLowerC3;
  public static final int indexLowerC4;
  public static final int indexLowerC5;
  public static final int indexLowerC6;
  public static final int indexLowerC7;
  public static final int indexLowerD0;
  public static final int indexLowerD1;
  public static final int indexLowerD2;
  public static final int indexLowerD3;
  public static final int indexLowerD4;
  public static final int indexLowerD5;
  public static final int indexLowerD7;
  public static final int indexLowerE0;
  public static final int indexLowerE1;
  public static final int indexLowerE2;
  public static final int indexLowerE3;
  public static final int indexLowerE4;
  public static final int indexLowerE5;
  public static final int indexLowerE7;
  public static final int indexLowerF0;
  public static final int indexLowerF1;
  public static final int indexLowerF2;
  public static final int indexLowerF3;
  public static final int indexLowerF4;
  public static final int indexLowerF5;
  public static final int indexLowerF6;
  public static final int indexLowerF7;
  public static final int indexLowerG0;
  public static final int indexLowerG1;
  public static final int indexLowerG2;
  public static final int indexLowerG3;
  public static final int indexLowerG4;
  public static final int indexLowerG5;
  public static final int indexLowerG6;
  public static final int indexLowerG7;
  public static final int indexLowerH0;
  public static final int indexLowerH1;
  public static final int indexLowerH2;
  public static final int indexLowerH3;
  public static final int indexLowerH4;
  public static final int indexLowerH5;
  public static final int indexLowerH7;
  public static final int indexLowerI0;
  public static final int indexLowerI1;
  public static final int indexLowerI2;
  public static final int indexLowerI3;
  public static final int indexLowerI4;
  public static final int indexLowerI5;
  public static final int indexLowerI6;
  public static final int indexLowerI7;
  public static final int indexLowerJ0;
  public static final int indexLowerJ1;
  public static final int indexLowerJ2;
  public static final int indexLowerJ3;
  public static final int indexLowerJ4;
  public static final int indexLowerJ5;
  public static final int indexLowerJ6;
  public static final int indexLowerJ7;
  public static final int indexLowerK0;
  public static final int indexLowerK1;
  public static final int indexLowerK2;
  public static final int indexLowerK3;
  public static final int indexLowerK4;
  public static final int indexLowerK5;
  public static final int indexLowerK6;
  public static final int indexLowerK7;
  public static final int indexLowerL0;
  public static final int indexLowerL1;
  public static final int indexLowerL2;
  public static final int indexLowerL4;
  public static final int indexLowerL5;
  public static final int indexLowerL6;
  public static final int indexLowerL7;
  public static final int indexLowerM0;
  public static final int indexLowerM1;
  public static final int indexLowerM2;
  public static final int indexLowerM3;
  public static final int indexLowerM4;
  public static final int indexLowerM5;
  public static final int indexLowerM6;
  public static final int indexLowerN0;
  public static final int indexLowerN1;
  public static final int indexLowerN2;
  public static final int indexLowerN3;
  public static final int indexLowerN5;
  public static final int indexLowerN6;
  public static final int indexLowerN7;
  public static final int indexLowerO0;
  public static final int indexLowerO1;
  public static final int indexLowerO3;
  public static final int indexLowerO4;
  public static final int indexLowerO5;
  public static final int indexLowerO6;
  public static final int indexLowerO7;
  public static final int indexLowerP0;
  public static final int indexLowerP1;
  public static final int indexLowerP3;
  public static final int indexLowerP4;
  public static final int indexLowerP5;
  public static final int indexLowerP6;
  public static final int indexLowerP7;
  public static final int indexLowerQ0;
  public static final int indexLowerQ1;
  public static final int indexLowerQ2;
  public static final int indexLowerQ3;
  public static final int indexLowerQ4;
  public static final int indexLowerQ5;
  public static final int indexLowerQ6;
  public static final int indexLowerQ7;
  public static final int indexLowerR0;
  public static final int indexLowerR1;
  public static final int indexLowerR2;
  public static final int indexLowerR3;
  public static final int indexLowerR4;
  public static final int indexLowerR5;
  public static final int indexLowerR6;
  public static final int indexLowerR7;
  /**
   * indexLowerS through indexLowerZ are the only lowercase fields with no digit suffix. Their
   * values count 0 to 7 in the static block.
   */
  public static final int indexLowerS;
  public static final int indexLowerS0;
  public static final int indexLowerS1;
  public static final int indexLowerS2;
  public static final int indexLowerS3;
  public static final int indexLowerS4;
  public static final int indexLowerS5;
  public static final int indexLowerS6;
  public static final int indexLowerT;
  public static final int indexLowerT0;
  public static final int indexLowerT1;
  public static final int indexLowerT2;
  public static final int indexLowerT3;
  public static final int indexLowerT4;
  public static final int indexLowerT5;
  public static final int indexLowerT6;
  public static final int indexLowerU;
  public static final int indexLowerU0;
  public static final int indexLowerU1;
  public static final int indexLowerU2;
  public static final int indexLowerU3;
  public static final int indexLowerU4;
  public static final int indexLowerU5;
  public static final int indexLowerV;
  public static final int indexLowerV0;
  public static final int indexLowerV1;
  public static final int indexLowerV2;
  public static final int indexLowerV3;
  public static final int indexLowerV4;
  public static final int indexLowerV5;
  public static final int indexLowerW;
  public static final int indexLowerW0;
  public static final int indexLowerW1;
  public static final int indexLowerW2;
  public static final int indexLowerW3;
  public static final int indexLowerW4;
  public static final int indexLowerW5;
  public static final int indexLowerX;
  public static final int indexLowerX0;
  public static final int indexLowerX1;
  public static final int indexLowerX2;
  public static final int indexLowerX3;
  public static final int indexLowerX4;
  public static final int indexLowerX5;
  public static final int indexLowerX6;
  public static final int indexLowerY;
  public static final int indexLowerY0;
  public static final int indexLowerY1;
  public static final int indexLowerY2;
  public static final int indexLowerY3;
  public static final int indexLowerY5;
  public static final int indexLowerY6;
  public static final int indexLowerZ;
  public static final int indexLowerZ0;
  public static final int indexLowerZ1;
  public static final int indexLowerZ2;
  public static final int indexLowerZ3;
  public static final int indexLowerZ4;
  public static final int indexLowerZ5;
  public static final int indexLowerZ6;
  /**
   * The array fields start here. final pins only the reference: the elements stay writable, and
   * every reader of a field shares the same array object. Each array below lists its values in
   * strictly ascending order with no repeats, which is the order java.util.Arrays.binarySearch
   * requires. Because of that order, every low-band value, below 16844166, comes before every
   * high-band value in the same array.
   */
  public static final int[] idListA;
  public static final int[] idListB;
  public static final int[] idListC;
  public static final int[] idListD;
  public static final int[] idListE;
  public static final int[] idListF;
  public static final int[] idListG;
  public static final int[] idListH;
  public static final int[] idListI;
  public static final int[] idListJ;
  public static final int[] idListK;
  public static final int[] idListL;
  public static final int[] idListM;
  public static final int[] idListN;
  public static final int[] idListO;
  public static final int[] idListP;
  public static final int[] idListQ;
  public static final int[] idListR;
  /**
   * The lowercase and digit-suffixed array names below follow no alphabetical order. The
   * declaration order also differs from the assignment order in the static block only where both
   * lists agree, so each name must be matched by name and not by position.
   */
  public static final int[] idListLowerA1;
  public static final int[] idListLowerO2;
  public static final int[] idListLowerP2;
  public static final int[] idListC2;
  public static final int[] idListM2;
  public static final int[] idListN2;
  public static final int[] idListO2;
  public static final int[] idListP2;
  public static final int[] idListQ2;
  public static final int[] idListR2;
  public static final int[] idListS2;
  public static final int[] idListLowerL3;
  public static final int[] idListG3;
  public static final int[] idListT3;
  public static final int[] idListLowerN4;
  public static final int[] idListLowerY4;
  public static final int[] idListC5;
  public static final int[] idListD5;
  public static final int[] idListE5;
  public static final int[] idListF5;
  public static final int[] idListG5;
  public static final int[] idListH5;
  public static final int[] idListI5;
  public static final int[] idListJ5;
  public static final int[] idListQ5;
  public static final int[] idListT5;
  public static final int[] idListLowerA6;
  public static final int[] idListLowerD6;
  public static final int[] idListLowerE6;
  public static final int[] idListLowerH6;
  public static final int[] idListLowerU6;
  public static final int[] idListLowerV6;
  public static final int[] idListLowerW6;
  public static final int[] idListB6;
  public static final int[] idListC6;
  public static final int[] idListD6;
  public static final int[] idListE6;
  public static final int[] idListH6;
  public static final int[] idListI6;
  public static final int[] idListJ6;
  public static final int[] idListL6;
  public static final int[] idListM6;
  public static final int[] idListN6;
  public static final int[] idListO6;
  public static final int[] idListLowerA7;
  public static final int[] idListLowerM7;
  public static final int[] idListLowerS7;
  public static final int[] idListLowerT7;
  public static final int[] idListLowerU7;

  static {
    // The static block starts here. No assignment reads another field, so the order of these
    // statements does not change any result; each line only stores a literal. indexA = 8 does not
    // start the run that the other uppercase fields follow.
    indexA = 8;
    indexA0 = 83;
    indexA1 = 51;
    indexA2 = 27;
    indexA3 = 14;
    indexA4 = 1;
    indexA5 = 62;
    indexA6 = 4;
    // indexB = 13 sits one below indexC = 14. From there the plain-letter fields climb by one
    // through indexU = 32, so indexA = 8 is the only plain uppercase value outside that run.
    indexB = 13;
    indexB0 = 84;
    indexB1 = 52;
    indexB2 = 28;
    indexB3 = 15;
    indexB4 = 2;
    indexB5 = 63;
    indexC = 14;
    indexC0 = 85;
    indexC1 = 53;
    indexC3 = 16;
    indexC4 = 3;
    indexD = 15;
    indexD0 = 86;
    indexD1 = 54;
    // The suffix-2 values restart at zero here. indexD2 = 0 climbs by one through indexL2 = 8, and
    // a second run starts at indexT2 = 0 and goes through indexZ2 = 6.
    indexD2 = 0;
    indexD3 = 17;
    indexD4 = 4;
    indexE = 16;
    indexE0 = 87;
    indexE1 = 55;
    indexE2 = 1;
    indexE3 = 18;
    indexE4 = 5;
    indexF = 17;
    indexF0 = 88;
    indexF1 = 56;
    indexF2 = 2;
    indexF3 = 19;
    indexF4 = 6;
    indexF6 = 0;
    indexG = 18;
    indexG0 = 89;
    indexG1 = 57;
    indexG2 = 3;
    indexG4 = 7;
    indexG6 = 1;
    indexH = 19;
    indexH0 = 90;
    indexH1 = 58;
    indexH2 = 4;
    // A suffix-3 run starts at zero. It goes indexH3 = 0, indexI3 = 1 and on up to indexS3 = 11,
    // while indexA3 to indexF3 hold 14 to 19 in a separate run.
    indexH3 = 0;
    indexH4 = 8;
    indexI = 20;
    indexI0 = 91;
    indexI1 = 59;
    indexI2 = 5;
    indexI3 = 1;
    indexI4 = 9;
    indexJ = 21;
    indexJ0 = 92;
    indexJ1 = 60;
    indexJ2 = 6;
    indexJ3 = 2;
    indexJ4 = 10;
    indexK = 22;
    indexK0 = 93;
    indexK1 = 61;
    indexK2 = 7;
    indexK3 = 3;
    indexK4 = 11;
    // indexK5 and indexK6 both hold 0. Two fields of the same letter can therefore share a value,
    // so a lookup by value cannot tell them apart.
    indexK5 = 0;
    indexK6 = 0;
    indexL = 23;
    indexL0 = 94;
    indexL1 = 62;
    indexL2 = 8;
    indexL3 = 4;
    indexL4 = 12;
    indexL5 = 1;
    indexM = 24;
    indexM0 = 95;
    indexM1 = 63;
    indexM3 = 5;
    indexM4 = 13;
    indexM5 = 2;
    indexN = 25;
    indexN0 = 96;
    indexN1 = 64;
    indexN3 = 6;
    // The suffix-4 run breaks here. indexA4 = 1 through indexM4 = 13 climb by one, then indexN4
    // jumps to 17 and climbs again through indexZ4 = 29. No field holds 14, 15 or 16 in this run.
    indexN4 = 17;
    indexN5 = 3;
    indexO = 26;
    indexO0 = 97;
    indexO1 = 65;
    indexO3 = 7;
    indexO4 = 18;
    indexO5 = 4;
    indexP = 27;
    indexP0 = 98;
    indexP1 = 66;
    indexP3 = 8;
    indexP4 = 19;
    indexP5 = 5;
    indexP6 = 0;
    indexQ = 28;
    indexQ0 = 99;
    indexQ1 = 67;
    indexQ3 = 9;
    indexQ4 = 20;
    indexQ6 = 1;
    indexR = 29;
    indexR0 = 100;
    indexR1 = 68;
    indexR3 = 10;
    indexR4 = 21;
    indexR5 = 0;
    indexR6 = 2;
    indexS = 30;
    indexS0 = 101;
    indexS1 = 69;
    indexS3 = 11;
    indexS4 = 22;
    indexS5 = 1;
    indexS6 = 3;
    indexT = 31;
    indexT0 = 102;
    indexT1 = 70;
    indexT2 = 0;
    indexT4 = 23;
    indexT6 = 4;
    indexU = 32;
    indexU0 = 103;
    indexU1 = 71;
    indexU2 = 1;
    indexU3 = 0;
    indexU4 = 24;
    indexU5 = 0;
    indexU6 = 5;
    // indexV = 34 skips 33 after indexU = 32. The next field, indexW, jumps to 53, and indexX to
    // indexZ continue 54 to 56.
    indexV = 34;
    indexV0 = 104;
    indexV1 = 72;
    indexV2 = 2;
    indexV3 = 1;
    indexV4 = 25;
    indexV5 = 1;
    indexV6 = 6;
    indexW = 53;
    indexW0 = 105;
    indexW1 = 73;
    indexW2 = 3;
    indexW3 = 2;
    indexW4 = 26;
    indexW5 = 2;
    indexW6 = 7;
    indexX = 54;
    // indexX0 = 107 follows indexW0 = 105, so 106 is assigned to no suffix-0 field. The suffix-0
    // run otherwise climbs by one from indexLowerA0 = 57 up to indexZ0 = 109.
    indexX0 = 107;
    indexX1 = 74;
    indexX2 = 4;
    indexX3 = 3;
    indexX4 = 27;
    indexX5 = 3;
    indexX6 = 8;
    indexY = 55;
    indexY0 = 108;
    indexY1 = 75;
    indexY2 = 5;
    indexY3 = 4;
    indexY4 = 28;
    indexY5 = 4;
    indexY6 = 9;
    indexZ = 56;
    indexZ0 = 109;
    indexZ1 = 76;
    indexZ2 = 6;
    indexZ3 = 5;
    indexZ4 = 29;
    indexZ5 = 5;
    indexZ6 = 10;
    // indexLowerA0 = 57 starts the suffix-0 run that continues through the uppercase letters. It
    // continues from indexLowerZ0 = 82 straight to indexA0 = 83.
    indexLowerA0 = 57;
    indexLowerA2 = 77;
    indexLowerA3 = 7;
    indexLowerA4 = 6;
    indexLowerA5 = 30;
    indexLowerB0 = 58;
    // indexLowerB1 = 0 stands apart from the suffix-1 run that begins at indexLowerC1 = 6. That
    // run goes up by one to indexLowerG1 = 10 and then jumps to indexLowerH1 = 13.
    indexLowerB1 = 0;
    indexLowerB2 = 78;
    indexLowerB3 = 8;
    indexLowerB4 = 7;
    indexLowerB5 = 34;
    indexLowerB6 = 0;
    indexLowerB7 = 0;
    indexLowerC0 = 59;
    indexLowerC1 = 6;
    indexLowerC2 = 79;
    indexLowerC3 = 9;
    indexLowerC4 = 8;
    indexLowerC5 = 35;
    indexLowerC6 = 1;
    indexLowerC7 = 1;
    indexLowerD0 = 60;
    indexLowerD1 = 7;
    indexLowerD2 = 80;
    indexLowerD3 = 10;
    indexLowerD4 = 9;
    indexLowerD5 = 36;
    indexLowerD7 = 2;
    indexLowerE0 = 61;
    indexLowerE1 = 8;
    indexLowerE2 = 81;
    indexLowerE3 = 11;
    indexLowerE4 = 10;
    indexLowerE5 = 37;
    indexLowerE7 = 3;
    indexLowerF0 = 62;
    indexLowerF1 = 9;
    indexLowerF2 = 82;
    indexLowerF3 = 12;
    indexLowerF4 = 11;
    indexLowerF5 = 38;
    indexLowerF6 = 0;
    indexLowerF7 = 4;
    indexLowerG0 = 63;
    indexLowerG1 = 10;
    indexLowerG2 = 83;
    indexLowerG3 = 13;
    indexLowerG4 = 12;
    indexLowerG5 = 39;
    indexLowerG6 = 1;
    indexLowerG7 = 5;
    indexLowerH0 = 64;
    // indexLowerH1 = 13 skips 11 and 12 after indexLowerG1 = 10. The run then climbs through
    // indexLowerK1 = 16 and jumps to indexLowerL1 = 18 before ending at indexLowerN1 = 20.
    indexLowerH1 = 13;
    indexLowerH2 = 84;
    indexLowerH3 = 14;
    indexLowerH4 = 13;
    indexLowerH5 = 40;
    indexLowerH7 = 6;
    indexLowerI0 = 65;
    indexLowerI1 = 14;
    indexLowerI2 = 85;
    indexLowerI3 = 15;
    indexLowerI4 = 14;
    indexLowerI5 = 41;
    indexLowerI6 = 0;
    indexLowerI7 = 7;
    indexLowerJ0 = 66;
    indexLowerJ1 = 15;
    indexLowerJ2 = 86;
    indexLowerJ3 = 16;
    indexLowerJ4 = 15;
    indexLowerJ5 = 42;
    indexLowerJ6 = 1;
    indexLowerJ7 = 8;
    indexLowerK0 = 67;
    indexLowerK1 = 16;
    indexLowerK2 = 87;
    indexLowerK3 = 17;
    // indexLowerK4 = 17 equals indexLowerK3 = 17, and it skips 16 after indexLowerJ4 = 15. The run
    // resumes at indexLowerL4 = 18 and ends at indexLowerM4 = 19.
    indexLowerK4 = 17;
    indexLowerK5 = 43;
    indexLowerK6 = 2;
    indexLowerK7 = 9;
    indexLowerL0 = 68;
    indexLowerL1 = 18;
    indexLowerL2 = 88;
    indexLowerL4 = 18;
    indexLowerL5 = 44;
    indexLowerL6 = 3;
    indexLowerL7 = 10;
    indexLowerM0 = 69;
    indexLowerM1 = 19;
    indexLowerM2 = 89;
    indexLowerM3 = 0;
    indexLowerM4 = 19;
    indexLowerM5 = 45;
    indexLowerM6 = 4;
    indexLowerN0 = 70;
    indexLowerN1 = 20;
    indexLowerN2 = 90;
    indexLowerN3 = 1;
    indexLowerN5 = 46;
    indexLowerN6 = 5;
    indexLowerN7 = 0;
    indexLowerO0 = 71;
    // A second suffix-1 run starts here. It goes from indexLowerO1 = 39 through indexLowerZ1 = 50
    // and carries on unbroken from indexA1 = 51 to indexZ1 = 76.
    indexLowerO1 = 39;
    indexLowerO3 = 2;
    indexLowerO4 = 0;
    indexLowerO5 = 47;
    indexLowerO6 = 6;
    indexLowerO7 = 1;
    indexLowerP0 = 72;
    indexLowerP1 = 40;
    indexLowerP3 = 3;
    indexLowerP4 = 1;
    indexLowerP5 = 48;
    indexLowerP6 = 7;
    indexLowerP7 = 2;
    indexLowerQ0 = 73;
    indexLowerQ1 = 41;
    // indexLowerQ2 = 15 starts a suffix-2 run apart from the one at indexLowerA2 = 77 through
    // indexLowerN2 = 90. This second run climbs to indexLowerZ2 = 24.
    indexLowerQ2 = 15;
    indexLowerQ3 = 4;
    indexLowerQ4 = 2;
    indexLowerQ5 = 49;
    indexLowerQ6 = 8;
    indexLowerQ7 = 3;
    indexLowerR0 = 74;
    indexLowerR1 = 42;
    indexLowerR2 = 16;
    indexLowerR3 = 5;
    indexLowerR4 = 3;
    indexLowerR5 = 50;
    indexLowerR6 = 9;
    indexLowerR7 = 4;
    // The plain lowercase fields start at zero. indexLowerS = 0 climbs by one through indexLowerZ
    // = 7.
    indexLowerS = 0;
    indexLowerS0 = 75;
    indexLowerS1 = 43;
    indexLowerS2 = 17;
    indexLowerS3 = 6;
    indexLowerS4 = 4;
    indexLowerS5 = 51;
    indexLowerS6 = 10;
    indexLowerT = 1;
    indexLowerT0 = 76;
    indexLowerT1 = 44;
    indexLowerT2 = 18;
    indexLowerT3 = 7;
    indexLowerT4 = 5;
    // indexLowerT5 = 55 skips 52 to 54 after indexLowerS5 = 51. From here the suffix-5 values
    // climb through indexLowerZ5 = 61 and continue with indexA5 = 62 and indexB5 = 63.
    indexLowerT5 = 55;
    indexLowerT6 = 11;
    indexLowerU = 2;
    indexLowerU0 = 77;
    indexLowerU1 = 45;
    indexLowerU2 = 19;
    indexLowerU3 = 8;
    indexLowerU4 = 6;
    indexLowerU5 = 56;
    indexLowerV = 3;
    indexLowerV0 = 78;
    indexLowerV1 = 46;
    indexLowerV2 = 20;
    indexLowerV3 = 9;
    indexLowerV4 = 7;
    indexLowerV5 = 57;
    indexLowerW = 4;
    indexLowerW0 = 79;
    indexLowerW1 = 47;
    indexLowerW2 = 21;
    indexLowerW3 = 10;
    indexLowerW4 = 8;
    indexLowerW5 = 58;
    indexLowerX = 5;
    indexLowerX0 = 80;
    indexLowerX1 = 48;
    indexLowerX2 = 22;
    indexLowerX3 = 11;
    indexLowerX4 = 9;
    indexLowerX5 = 59;
    // indexLowerX6 = 0 and indexLowerY6 = 1 start a suffix-6 count. indexLowerZ6 = 3 then skips 2
    // and does not continue from them.
    indexLowerX6 = 0;
    indexLowerY = 6;
    indexLowerY0 = 81;
    indexLowerY1 = 49;
    indexLowerY2 = 23;
    indexLowerY3 = 12;
    indexLowerY5 = 60;
    indexLowerY6 = 1;
    indexLowerZ = 7;
    indexLowerZ0 = 82;
    indexLowerZ1 = 50;
    indexLowerZ2 = 24;
    indexLowerZ3 = 13;
    // indexLowerZ4 = 0 restarts the suffix-4 count rather than following indexLowerX4 = 9. There
    // is no indexLowerY4 field; the only related name is the array idListLowerY4.
    indexLowerZ4 = 0;
    indexLowerZ5 = 61;
    indexLowerZ6 = 3;
    // idListA holds 29 values, all from the high band. Each array is a new object, so no two array
    // fields refer to the same array, even where their contents match.
    idListA = new int[] {
        2130968660, 2130968667, 2130968668, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
        2130968855, 2130968894, 2130968922, 2130968923, 2130968949, 2130969042, 2130969049, 2130969055,
        2130969056, 2130969059, 2130969073, 2130969097, 2130969214, 2130969325, 2130969400, 2130969417,
        2130969418, 2130969512, 2130969516, 2130969622, 2130969634
    };
    // Single-element arrays like this one are still arrays, so callers index them at [0]. Their
    // one value can also appear inside larger lists.
    idListB = new int[] {
        16842931
    };
    // 16843071 also appears in idListR, idListLowerA1 and idListLowerP2. A value can therefore
    // belong to several lists.
    idListC = new int[] {
        16843071
    };
    // Five of these six values also appear in idListA: 2130968660, 2130968667, 2130969042,
    // 2130969516 and 2130969634. Only 2130968793 is new.
    idListD = new int[] {
        2130968660, 2130968667, 2130968793, 2130969042, 2130969516, 2130969634
    };
    idListE = new int[] {
        2130968973, 2130969080
    };
    // idListF opens with one low-band value, 16842994, before its seven high-band values,
    // following the ascending order.
    idListF = new int[] {
        16842994, 2130968716, 2130968717, 2130969202, 2130969203, 2130969321, 2130969473, 2130969475
    };
    // idListG has the same six values as idListH6 at the end of the block, but it is a separate
    // object. As a result, == gives false between them while Arrays.equals gives true, and writing
    // to one does not change the other.
    idListG = new int[] {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    // 16843161 here is also the first value of idListI and the only value of idListI6.
    idListH = new int[] {
        16842960, 16843161
    };
    idListI = new int[] {
        16843161, 16843849, 16843850, 16843851
    };
    idListJ = new int[] {
        16843033, 2130969490, 2130969620, 2130969621
    };
    idListK = new int[] {
        16843074, 2130969614, 2130969615, 2130969616
    };
    // idListL and idListM both begin with 16842804, the lowest value either holds. After that,
    // idListL stays in the low band, while idListM moves to the high band.
    idListL = new int[] {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    idListM = new int[] {
        16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968931, 2130968932,
        2130968933, 2130968934, 2130968936, 2130968937, 2130968938, 2130968939, 2130968998, 2130969021,
        2130969030, 2130969122, 2130969195, 2130969567, 2130969597
    };
    // idListN is the longest array, with 127 values. It holds both ends of the high band:
    // 2130968578 as its third element and 2130969720 as its last.
    idListN = new int[] {
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968614, 2130968619, 2130968620, 2130968621, 2130968622, 2130968644,
        2130968692, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720,
        2130968747, 2130968756, 2130968801, 2130968805, 2130968807, 2130968808, 2130968809, 2130968810,
        2130968812, 2130968819, 2130968820, 2130968827, 2130968865, 2130968911, 2130968916, 2130968917,
        2130968924, 2130968926, 2130968941, 2130968942, 2130968945, 2130968946, 2130968948, 2130969055,
        2130969071, 2130969198, 2130969199, 2130969200, 2130969201, 2130969204, 2130969205, 2130969206,
        2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969353, 2130969354,
        2130969355, 2130969399, 2130969401, 2130969422, 2130969425, 2130969426, 2130969427, 2130969445,
        2130969448, 2130969450, 2130969451, 2130969487, 2130969488, 2130969528, 2130969578, 2130969580,
        2130969581, 2130969582, 2130969584, 2130969585, 2130969586, 2130969588, 2130969592, 2130969593,
        2130969637, 2130969638, 2130969639, 2130969640, 2130969681, 2130969711, 2130969712, 2130969713,
        2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720
    };
    idListO = new int[] {
        2130968626
    };
    idListP = new int[] {
        16843173, 16843551, 2130968627
    };
    idListQ = new int[] {
        16843015, 2130968714, 2130968721, 2130968722
    };
    // idListR and idListLowerP2 share most of their values. idListLowerP2 adds 16843189, 16843190
    // and 2130968910, and drops the final 2130969682 found here.
    idListR = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968677,
        2130968678, 2130968679, 2130968745, 2130968845, 2130968846, 2130968930, 2130969001, 2130969002,
        2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
        2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
        2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
        2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
        2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
        2130969176, 2130969177, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
        2130969185, 2130969186, 2130969302, 2130969303, 2130969361, 2130969393, 2130969656, 2130969658,
        2130969682
    };
    // idListLowerA1 overlaps idListR in its long high-band runs but ends with 2130969189, which
    // idListR does not hold.
    idListLowerA1 = new int[] {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843840, 2130968677, 2130968678, 2130968679, 2130968745,
        2130968842, 2130968845, 2130968846, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
        2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
        2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969128, 2130969136, 2130969137,
        2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
        2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
        2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
        2130969189
    };
    idListLowerO2 = new int[] {
        2130968848, 2130969397
    };
    idListLowerP2 = new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968636, 2130968677, 2130968678, 2130968679, 2130968745, 2130968845, 2130968846, 2130968910,
        2130968930, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
        2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016,
        2130969017, 2130969018, 2130969019, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
        2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
        2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
        2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969181,
        2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969302, 2130969303, 2130969361,
        2130969393, 2130969656, 2130969658
    };
    // idListC2 is one run from 2130968888 to 2130968893 plus a few nearby values. 2130968894 is
    // missing, so an index into this array cannot be worked out from a value by subtraction.
    idListC2 = new int[] {
        2130968643, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895,
        2130968896
    };
    idListM2 = new int[] {
        2130968641, 2130968642, 2130968676, 2130968800, 2130968935, 2130969036, 2130969486, 2130969602
    };
    idListN2 = new int[] {
        2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028
    };
    idListO2 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969020, 2130969029, 2130969030, 2130969031,
        2130969663
    };
    // idListP2 is entirely in the low band, with 12 values from 16843165 to 16844051.
    idListP2 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    idListQ2 = new int[] {
        16843173, 16844052
    };
    idListR2 = new int[] {
        2130968634, 2130968708, 2130968864, 2130968885, 2130969344, 2130969435, 2130969436, 2130969437,
        2130969685
    };
    // idListS2 holds the first 16 values of idListLowerL3 and idListT3, plus 16843552 and
    // 16843553, for 18 values in all.
    idListS2 = new int[] {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968887, 2130969035, 2130969302, 2130969304, 2130969656, 2130969658
    };
    // idListLowerL3 and idListT3 agree on their first 16 values. They differ only at the end: this
    // one ends 2130969687 to 2130969690, and idListT3 ends 2130969686 to 2130969689.
    idListLowerL3 = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968887, 2130969035, 2130969302, 2130969304, 2130969656, 2130969658, 2130969687,
        2130969688, 2130969689, 2130969690
    };
    // idListG3 is all high band. Three of its values, 2130968887, 2130969035 and 2130969304, also
    // appear in idListS2, idListLowerL3 and idListT3.
    idListG3 = new int[] {
        2130968887, 2130968930, 2130969035, 2130969114, 2130969304, 2130969361, 2130969363, 2130969364,
        2130969365, 2130969366, 2130969479, 2130969656
    };
    idListT3 = new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968887, 2130969035, 2130969302, 2130969304, 2130969656, 2130969658, 2130969686,
        2130969687, 2130969688, 2130969689
    };
    idListLowerN4 = new int[] {
        2130969035, 2130969304, 2130969305, 2130969306, 2130969335, 2130969337, 2130969338, 2130969660,
        2130969661, 2130969662
    };
    // idListLowerY4 holds the run 2130969136 to 2130969186 but leaves out 2130969167 and
    // 2130969178. idListR, by contrast, has 2130969167.
    idListLowerY4 = new int[] {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968677, 2130968678, 2130968679, 2130968745, 2130968845, 2130968846, 2130969136, 2130969137,
        2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
        2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
        2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969168, 2130969169, 2130969170,
        2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969179,
        2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969267,
        2130969271, 2130969276, 2130969280
    };
    // idListC5 has five low-band values before four high-band ones. 16842948 here also opens
    // idListR and idListLowerA1.
    idListC5 = new int[] {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968923, 2130968925, 2130969272, 2130969468
    };
    idListD5 = new int[] {
        16842931, 16842996, 16842997, 16843137
    };
    idListE5 = new int[] {
        16843436, 16843437
    };
    idListF5 = new int[] {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    // idListG5 holds 23 values: 13 in the low band, from 16842754 to 16843375, then 10 in the high
    // band.
    idListG5 = new int[] {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968633, 2130968849,
        2130969066, 2130969067, 2130969334, 2130969466, 2130969642
    };
    idListH5 = new int[] {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969415, 2130969510
    };
    idListI5 = new int[] {
        2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286
    };
    // All six values here also appear in idListR: 2130968636, 2130968930, 2130969301 is the
    // exception, while 2130969303, 2130969361 and 2130969656 match.
    idListJ5 = new int[] {
        2130968636, 2130968930, 2130969301, 2130969303, 2130969361, 2130969656
    };
    idListQ5 = new int[] {
        2130969336, 2130969339
    };
    idListT5 = new int[] {
        2130968639, 2130968886, 2130969128, 2130969287, 2130969302, 2130969470
    };
    idListLowerA6 = new int[] {
        2130968903, 2130969129
    };
    idListLowerD6 = new int[] {
        2130969564, 2130969565, 2130969566
    };
    idListLowerE6 = new int[] {
        2130968780, 2130969563
    };
    idListLowerH6 = new int[] {
        2130968927, 2130968928, 2130968929, 2130969194, 2130969263, 2130969270, 2130969307, 2130969329,
        2130969340, 2130969643, 2130969644, 2130969645
    };
    // 16843126 here also appears in idListD6, so even these short lists overlap.
    idListLowerU6 = new int[] {
        16843126, 16843465, 2130969343
    };
    idListLowerV6 = new int[] {
        2130969498
    };
    idListLowerW6 = new int[] {
        16842972, 16843551, 2130969167, 2130969302, 2130969682
    };
    idListB6 = new int[] {
        2130969345, 2130969351
    };
    // idListC6 holds 17 values, four of them low-band. Its largest, 2130969683, is one above
    // idListR's last value.
    idListC6 = new int[] {
        16842970, 16843039, 16843296, 16843364, 2130968786, 2130968841, 2130968904, 2130969038,
        2130969068, 2130969127, 2130969419, 2130969420, 2130969442, 2130969443, 2130969511, 2130969520,
        2130969683
    };
    idListD6 = new int[] {
        16842930, 16843126, 16843131, 16843362, 2130969400
    };
    idListE6 = new int[] {
        16842960, 2130968847
    };
    // idListH6 repeats idListG element for element, but it is a distinct array.
    idListH6 = new int[] {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    idListI6 = new int[] {
        16843161
    };
    idListJ6 = new int[] {
        2130968905
    };
    // idListL6 opens with 16843074, which is also the first value of idListK.
    idListL6 = new int[] {
        16843044, 16843045, 16843074, 2130969472, 2130969489, 2130969524, 2130969525, 2130969529,
        2130969608, 2130969609, 2130969610, 2130969646, 2130969653, 2130969654
    };
    // idListM6 ends with four high-band values: 2130969021, 2130969030, 2130969567 and 2130969597.
    // idListM ends with the same four.
    idListM6 = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969021, 2130969030, 2130969567, 2130969597
    };
    // idListN6 holds 30 values, and the six from 2130968850 to 2130968855 also appear in idListA.
    idListN6 = new int[] {
        16842927, 16843072, 2130968715, 2130968794, 2130968795, 2130968850, 2130968851, 2130968852,
        2130968853, 2130968854, 2130968855, 2130969214, 2130969215, 2130969265, 2130969273, 2130969322,
        2130969323, 2130969400, 2130969512, 2130969514, 2130969515, 2130969622, 2130969626, 2130969627,
        2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633
    };
    // idListO6 is all low band. Its 11 values all appear in idListS2, which adds 16843551 and the
    // high-band entries.
    idListO6 = new int[] {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840
    };
    idListLowerA7 = new int[] {
        16842960, 2130968650, 2130968843, 2130968844, 2130968944, 2130969129, 2130969299, 2130969361,
        2130969492, 2130969655, 2130969657
    };
    idListLowerM7 = new int[] {
        2130968847, 2130969429, 2130969430, 2130969431, 2130969432
    };
    idListLowerS7 = new int[] {
        16842752, 16842970, 2130969347, 2130969350, 2130969600
    };
    idListLowerT7 = new int[] {
        16842964, 2130968671, 2130968672
    };
    // idListLowerU7 is the last assignment. When it completes, class initialization ends and every
    // field is visible to other threads. 16842960 is also in several other lists, including
    // idListH, idListR and idListF5.
    idListLowerU7 = new int[] {
        16842960, 16842994, 16842995
    };
  }
}
