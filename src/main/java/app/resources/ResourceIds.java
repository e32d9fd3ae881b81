/*
 * Holds two kinds of fixed data that other classes read statically: small int constants named by a
 * letter and an optional digit, and int arrays of large int values. No method here computes
 * anything, so every result a caller gets is a stored literal. The int constants are compile-time
 * constants, so javac copies each value into every class that reads it, and a changed value takes
 * effect there only after that class is recompiled. The arrays are read at run time through their
 * fields, so every reader sees the same array object. A given value may sit in several arrays at
 * different positions.
 */
package app.resources;

/**
 * Declared abstract with no constructor of its own, so it cannot be created with new. Members are
 * reached through the class name, as in ResourceIds.VAL_A0 or ResourceIds.IDS_a.
 */
public abstract class ResourceIds {
	
	/**
	 * Names sharing a digit suffix form numeric runs across the letter groups: VAL_A0 is 4, VAL_B0
	 * 5, VAL_C0 6, and so on. Each value is a separate literal, so adding or removing one constant
	 * shifts no other.
	 */
	public static final int VAL_A0 = 4;
	/**
	 * Suffix 1 counts one per group from VAL_A1 = 27 to VAL_K1 = 37. VAL_L1 is then 39, so 38 has
	 * no name in that run, and the run ends at VAL_N1 = 41.
	 */
	public static final int VAL_A1 = 27;
	/**
	 * VAL_A2 is 2, apart from the other suffix-2 runs, which start at 0 in the Q, W, p, t and y
	 * groups.
	 */
	public static final int VAL_A2 = 2;
	public static final int VAL_A3 = 1;
	public static final int VAL_A4 = 0;
	/**
	 * VAL_A5 and VAL_A3 are both 1. A switch statement cannot list both as case labels, because
	 * javac rejects the duplicate, and at run time a 1 cannot be traced back to either name.
	 */
	public static final int VAL_A5 = 1;
	public static final int VAL_A6 = 2;
	public static final int VAL_A7 = 5;
	/**
	 * Suffix 8 counts one per group from VAL_A8 = 41 to VAL_U8 = 61. VAL_V8 then jumps to 64,
	 * leaving 62 and 63 unnamed, and the run goes on to VAL_Z8 = 68.
	 */
	public static final int VAL_A8 = 41;
	
	public static final int VAL_B0 = 5;
	public static final int VAL_B1 = 28;
	public static final int VAL_B3 = 2;
	public static final int VAL_B4 = 1;
	public static final int VAL_B5 = 2;
	public static final int VAL_B6 = 3;
	public static final int VAL_B7 = 6;
	public static final int VAL_B8 = 42;
	
	public static final int VAL_C0 = 6;
	public static final int VAL_C1 = 29;
	public static final int VAL_C3 = 3;
	public static final int VAL_C5 = 3;
	public static final int VAL_C6 = 4;
	public static final int VAL_C7 = 7;
	public static final int VAL_C8 = 43;
	
	public static final int VAL_D0 = 7;
	public static final int VAL_D1 = 30;
	/**
	 * Suffix 5 climbs without a gap from VAL_A5 = 1 here at D (4) to VAL_Z5 = 26. For example,
	 * VAL_M5 is 13 because M is the thirteenth group of that run.
	 */
	public static final int VAL_D5 = 4;
	public static final int VAL_D6 = 5;
	public static final int VAL_D7 = 8;
	public static final int VAL_D8 = 44;
	
	public static final int VAL_E0 = 8;
	public static final int VAL_E1 = 31;
	public static final int VAL_E3 = 1;
	public static final int VAL_E4 = 0;
	public static final int VAL_E5 = 5;
	public static final int VAL_E6 = 6;
	public static final int VAL_E7 = 9;
	public static final int VAL_E8 = 45;
	
	public static final int VAL_F0 = 9;
	public static final int VAL_F1 = 32;
	public static final int VAL_F3 = 2;
	public static final int VAL_F4 = 1;
	public static final int VAL_F5 = 6;
	public static final int VAL_F6 = 7;
	public static final int VAL_F7 = 10;
	public static final int VAL_F8 = 46;
	
	/**
	 * The single-letter names count up by one per letter: VAL_G is 0, VAL_H 1, and so on to VAL_Z
	 * at 19. VAL_l through VAL_t restart the count at 0 and reach 8, and VAL_w through VAL_y
	 * restart it again at 0 and reach 2.
	 */
	public static final int VAL_G = 0;
	public static final int VAL_G0 = 10;
	public static final int VAL_G1 = 33;
	public static final int VAL_G3 = 3;
	public static final int VAL_G4 = 2;
	public static final int VAL_G5 = 7;
	public static final int VAL_G6 = 8;
	/**
	 * Suffix 7 climbs one per group from VAL_A7 = 5 to VAL_F7 = 10. It then steps by two, with
	 * VAL_G7 at 12 and VAL_H7 at 14. The skipped values 11 and 13 appear later under VAL_W7 and
	 * VAL_Y7.
	 */
	public static final int VAL_G7 = 12;
	public static final int VAL_G8 = 47;
	
	public static final int VAL_H = 1;
	public static final int VAL_H0 = 11;
	public static final int VAL_H1 = 34;
	public static final int VAL_H3 = 4;
	public static final int VAL_H5 = 8;
	public static final int VAL_H6 = 9;
	public static final int VAL_H7 = 14;
	public static final int VAL_H8 = 48;
	
	public static final int VAL_I = 2;
	public static final int VAL_I0 = 12;
	public static final int VAL_I1 = 35;
	public static final int VAL_I3 = 5;
	public static final int VAL_I4 = 0;
	public static final int VAL_I5 = 9;
	public static final int VAL_I8 = 49;
	
	public static final int VAL_J = 3;
	public static final int VAL_J0 = 13;
	public static final int VAL_J1 = 36;
	/**
	 * Suffix 3 resumes at VAL_E3 = 1 and reaches VAL_I3 = 5. VAL_J3 jumps to 7, leaving 6 unnamed,
	 * and the run continues to VAL_M3 = 10.
	 */
	public static final int VAL_J3 = 7;
	public static final int VAL_J4 = 1;
	public static final int VAL_J5 = 10;
	/**
	 * VAL_J6 and VAL_J7 both start at 0. Suffix 6 climbs from here to VAL_P6 = 6 and then jumps to
	 * VAL_Q6 = 9. Suffix 7 starts over at VAL_L7 = 0.
	 */
	public static final int VAL_J6 = 0;
	public static final int VAL_J7 = 0;
	public static final int VAL_J8 = 50;
	
	public static final int VAL_K = 4;
	public static final int VAL_K0 = 14;
	public static final int VAL_K1 = 37;
	public static final int VAL_K3 = 8;
	public static final int VAL_K4 = 2;
	public static final int VAL_K5 = 11;
	public static final int VAL_K6 = 1;
	public static final int VAL_K8 = 51;
	
	public static final int VAL_L = 5;
	public static final int VAL_L0 = 15;
	public static final int VAL_L1 = 39;
	public static final int VAL_L3 = 9;
	public static final int VAL_L5 = 12;
	public static final int VAL_L6 = 2;
	/**
	 * This run crosses groups. Suffix 7 counts from 0 here up to VAL_Z7 = 14. The lower-case
	 * suffix-8 names carry on from VAL_a8 = 15 to VAL_z8 = 40. VAL_A8 = 41 follows that
	 * numerically.
	 */
	public static final int VAL_L7 = 0;
	public static final int VAL_L8 = 52;
	
	public static final int VAL_M = 6;
	public static final int VAL_M0 = 16;
	public static final int VAL_M1 = 40;
	public static final int VAL_M3 = 10;
	public static final int VAL_M5 = 13;
	public static final int VAL_M6 = 3;
	public static final int VAL_M7 = 1;
	public static final int VAL_M8 = 53;
	
	public static final int VAL_N = 7;
	public static final int VAL_N0 = 17;
	public static final int VAL_N1 = 41;
	public static final int VAL_N4 = 0;
	public static final int VAL_N5 = 14;
	public static final int VAL_N6 = 4;
	public static final int VAL_N7 = 2;
	public static final int VAL_N8 = 54;
	
	public static final int VAL_O = 8;
	public static final int VAL_O0 = 18;
	public static final int VAL_O3 = 0;
	public static final int VAL_O4 = 1;
	public static final int VAL_O5 = 15;
	public static final int VAL_O6 = 5;
	public static final int VAL_O7 = 3;
	public static final int VAL_O8 = 55;
	
	public static final int VAL_P = 9;
	public static final int VAL_P0 = 19;
	public static final int VAL_P3 = 1;
	public static final int VAL_P4 = 2;
	public static final int VAL_P5 = 16;
	public static final int VAL_P6 = 6;
	public static final int VAL_P7 = 4;
	public static final int VAL_P8 = 56;
	
	public static final int VAL_Q = 10;
	public static final int VAL_Q0 = 20;
	/**
	 * VAL_Q1 and VAL_Q2 both start fresh at 0. Suffix 1 counts to VAL_S1 = 2 and then restarts at
	 * VAL_U1 and again at VAL_X1. Suffix 2 counts VAL_Q2 and VAL_R2, then restarts at VAL_W2 = 0
	 * and runs to VAL_Z2 = 3.
	 */
	public static final int VAL_Q1 = 0;
	public static final int VAL_Q2 = 0;
	public static final int VAL_Q3 = 2;
	public static final int VAL_Q4 = 3;
	public static final int VAL_Q5 = 17;
	public static final int VAL_Q6 = 9;
	public static final int VAL_Q7 = 5;
	public static final int VAL_Q8 = 57;
	
	public static final int VAL_R = 11;
	public static final int VAL_R0 = 21;
	public static final int VAL_R1 = 1;
	public static final int VAL_R2 = 1;
	public static final int VAL_R3 = 3;
	public static final int VAL_R4 = 4;
	public static final int VAL_R5 = 18;
	public static final int VAL_R6 = 10;
	public static final int VAL_R7 = 6;
	public static final int VAL_R8 = 58;
	
	public static final int VAL_S = 12;
	/**
	 * Suffix 0 counts one per group from VAL_A0 = 4 to VAL_R0 = 21, and VAL_S0 is 23, so 22 is not
	 * named in that run. VAL_W0 = 3 and VAL_Z0 = 0 belong to other runs.
	 */
	public static final int VAL_S0 = 23;
	public static final int VAL_S1 = 2;
	public static final int VAL_S3 = 4;
	public static final int VAL_S5 = 19;
	public static final int VAL_S7 = 7;
	public static final int VAL_S8 = 59;
	
	public static final int VAL_T = 13;
	public static final int VAL_T3 = 5;
	public static final int VAL_T5 = 20;
	public static final int VAL_T6 = 2;
	public static final int VAL_T7 = 8;
	public static final int VAL_T8 = 60;
	
	public static final int VAL_U = 14;
	public static final int VAL_U1 = 0;
	public static final int VAL_U3 = 6;
	public static final int VAL_U5 = 21;
	public static final int VAL_U6 = 3;
	public static final int VAL_U7 = 9;
	public static final int VAL_U8 = 61;
	
	public static final int VAL_V = 15;
	public static final int VAL_V1 = 1;
	public static final int VAL_V3 = 7;
	public static final int VAL_V5 = 22;
	public static final int VAL_V6 = 4;
	public static final int VAL_V7 = 10;
	/**
	 * VAL_V8 follows VAL_U8 = 61 with a gap of three, which is the only break in the suffix-8 run
	 * from VAL_A8 to VAL_Z8.
	 */
	public static final int VAL_V8 = 64;
	
	public static final int VAL_W = 16;
	public static final int VAL_W0 = 3;
	public static final int VAL_W2 = 0;
	public static final int VAL_W3 = 8;
	public static final int VAL_W5 = 23;
	public static final int VAL_W6 = 5;
	public static final int VAL_W7 = 11;
	public static final int VAL_W8 = 65;
	
	public static final int VAL_X = 17;
	public static final int VAL_X1 = 0;
	public static final int VAL_X2 = 1;
	public static final int VAL_X3 = 9;
	public static final int VAL_X5 = 24;
	public static final int VAL_X6 = 6;
	public static final int VAL_X7 = 12;
	public static final int VAL_X8 = 66;
	
	public static final int VAL_Y = 18;
	public static final int VAL_Y1 = 1;
	public static final int VAL_Y2 = 2;
	public static final int VAL_Y5 = 25;
	public static final int VAL_Y7 = 13;
	public static final int VAL_Y8 = 67;
	
	public static final int VAL_Z = 19;
	public static final int VAL_Z0 = 0;
	public static final int VAL_Z1 = 2;
	public static final int VAL_Z2 = 3;
	public static final int VAL_Z3 = 0;
	public static final int VAL_Z5 = 26;
	public static final int VAL_Z7 = 14;
	public static final int VAL_Z8 = 68;
	
	/**
	 * VAL_a0 begins another suffix-0 run, counting 20, 21, 22 through VAL_g0 = 26.
	 */
	public static final int VAL_a0 = 20;
	public static final int VAL_a1 = 1;
	public static final int VAL_a3 = 4;
	public static final int VAL_a4 = 1;
	/**
	 * In the lower-case groups the suffix shifts by one. VAL_a6 = 27 and VAL_b6 = 28 carry on
	 * numerically from VAL_Z5 = 26. VAL_c6 is then 31, leaving 29 and 30 unnamed, and the count
	 * reaches VAL_g6 = 35.
	 */
	public static final int VAL_a6 = 27;
	/**
	 * VAL_a8 = 15 carries on numerically from VAL_Z7 = 14. Each lower-case group adds one, up to
	 * VAL_z8 = 40.
	 */
	public static final int VAL_a8 = 15;
	/**
	 * VAL_a9 = 69 carries on numerically from VAL_Z8 = 68, and the count ends at VAL_e9 = 73.
	 * VAL_g9 restarts suffix 9 at 0 and reaches VAL_i9 = 2.
	 */
	public static final int VAL_a9 = 69;
	
	public static final int VAL_b0 = 21;
	public static final int VAL_b1 = 2;
	public static final int VAL_b3 = 5;
	public static final int VAL_b4 = 2;
	public static final int VAL_b6 = 28;
	public static final int VAL_b7 = 0;
	public static final int VAL_b8 = 16;
	public static final int VAL_b9 = 70;
	
	public static final int VAL_c0 = 22;
	public static final int VAL_c1 = 3;
	public static final int VAL_c3 = 6;
	public static final int VAL_c4 = 3;
	/**
	 * Suffix 5 restarts twice in the lower-case groups. VAL_c5 to VAL_g5 counts 0 to 4, and VAL_i5
	 * to VAL_x5 counts 0 to 15.
	 */
	public static final int VAL_c5 = 0;
	public static final int VAL_c6 = 31;
	public static final int VAL_c7 = 1;
	public static final int VAL_c8 = 17;
	public static final int VAL_c9 = 71;
	
	public static final int VAL_d0 = 23;
	public static final int VAL_d1 = 4;
	public static final int VAL_d4 = 4;
	public static final int VAL_d5 = 1;
	public static final int VAL_d6 = 32;
	public static final int VAL_d7 = 2;
	public static final int VAL_d8 = 18;
	public static final int VAL_d9 = 72;
	
	public static final int VAL_e0 = 24;
	public static final int VAL_e1 = 5;
	public static final int VAL_e3 = 0;
	public static final int VAL_e4 = 5;
	public static final int VAL_e5 = 2;
	public static final int VAL_e6 = 33;
	public static final int VAL_e7 = 3;
	public static final int VAL_e8 = 19;
	public static final int VAL_e9 = 73;
	
	public static final int VAL_f0 = 25;
	public static final int VAL_f1 = 6;
	public static final int VAL_f3 = 1;
	public static final int VAL_f4 = 6;
	public static final int VAL_f5 = 3;
	public static final int VAL_f6 = 34;
	public static final int VAL_f7 = 4;
	public static final int VAL_f8 = 20;
	
	public static final int VAL_g0 = 26;
	public static final int VAL_g1 = 7;
	public static final int VAL_g3 = 2;
	public static final int VAL_g4 = 7;
	public static final int VAL_g5 = 4;
	public static final int VAL_g6 = 35;
	public static final int VAL_g7 = 5;
	public static final int VAL_g8 = 21;
	public static final int VAL_g9 = 0;
	
	public static final int VAL_h1 = 8;
	public static final int VAL_h3 = 3;
	/**
	 * Suffix 4 counts from VAL_a4 = 1 to VAL_g4 = 7. VAL_h4 then jumps to 11 and VAL_i4 is 12, so
	 * 8 to 10 are not named in this run.
	 */
	public static final int VAL_h4 = 11;
	public static final int VAL_h7 = 6;
	public static final int VAL_h8 = 22;
	public static final int VAL_h9 = 1;
	
	public static final int VAL_i0 = 1;
	public static final int VAL_i1 = 9;
	public static final int VAL_i3 = 4;
	public static final int VAL_i4 = 12;
	public static final int VAL_i5 = 0;
	public static final int VAL_i7 = 7;
	public static final int VAL_i8 = 23;
	public static final int VAL_i9 = 2;
	
	public static final int VAL_j0 = 2;
	public static final int VAL_j1 = 10;
	public static final int VAL_j3 = 5;
	public static final int VAL_j5 = 1;
	public static final int VAL_j7 = 8;
	public static final int VAL_j8 = 24;
	
	public static final int VAL_k0 = 3;
	public static final int VAL_k1 = 11;
	public static final int VAL_k3 = 6;
	public static final int VAL_k4 = 0;
	public static final int VAL_k5 = 2;
	public static final int VAL_k7 = 9;
	public static final int VAL_k8 = 25;
	
	public static final int VAL_l = 0;
	public static final int VAL_l0 = 4;
	public static final int VAL_l1 = 12;
	public static final int VAL_l3 = 7;
	public static final int VAL_l4 = 1;
	public static final int VAL_l5 = 3;
	public static final int VAL_l8 = 26;
	
	public static final int VAL_m = 1;
	public static final int VAL_m0 = 5;
	public static final int VAL_m1 = 13;
	public static final int VAL_m3 = 8;
	public static final int VAL_m4 = 2;
	public static final int VAL_m5 = 4;
	public static final int VAL_m8 = 27;
	
	public static final int VAL_n = 2;
	public static final int VAL_n0 = 6;
	public static final int VAL_n1 = 14;
	public static final int VAL_n3 = 9;
	public static final int VAL_n4 = 3;
	public static final int VAL_n5 = 5;
	public static final int VAL_n6 = 0;
	public static final int VAL_n8 = 28;
	
	public static final int VAL_o = 3;
	public static final int VAL_o0 = 7;
	public static final int VAL_o1 = 15;
	public static final int VAL_o3 = 10;
	public static final int VAL_o4 = 4;
	public static final int VAL_o5 = 6;
	public static final int VAL_o8 = 29;
	
	public static final int VAL_p = 4;
	public static final int VAL_p0 = 8;
	public static final int VAL_p1 = 16;
	public static final int VAL_p2 = 0;
	public static final int VAL_p3 = 11;
	/**
	 * Suffix 4 restarts at VAL_k4 = 0 and reaches VAL_o4 = 4. VAL_p4 is 6, skipping 5, and the run
	 * ends at VAL_t4 = 10.
	 */
	public static final int VAL_p4 = 6;
	public static final int VAL_p5 = 7;
	public static final int VAL_p8 = 30;
	
	public static final int VAL_q = 5;
	public static final int VAL_q1 = 17;
	public static final int VAL_q2 = 1;
	public static final int VAL_q3 = 12;
	public static final int VAL_q4 = 7;
	public static final int VAL_q5 = 8;
	public static final int VAL_q8 = 31;
	
	public static final int VAL_r = 6;
	public static final int VAL_r1 = 18;
	public static final int VAL_r3 = 13;
	public static final int VAL_r4 = 8;
	public static final int VAL_r5 = 9;
	public static final int VAL_r8 = 32;
	
	public static final int VAL_s = 7;
	public static final int VAL_s0 = 0;
	public static final int VAL_s1 = 19;
	public static final int VAL_s3 = 14;
	public static final int VAL_s4 = 9;
	public static final int VAL_s5 = 10;
	public static final int VAL_s6 = 0;
	public static final int VAL_s8 = 33;
	
	public static final int VAL_t = 8;
	public static final int VAL_t0 = 1;
	public static final int VAL_t1 = 20;
	public static final int VAL_t2 = 0;
	public static final int VAL_t3 = 15;
	public static final int VAL_t4 = 10;
	public static final int VAL_t5 = 11;
	public static final int VAL_t8 = 34;
	
	public static final int VAL_u0 = 2;
	public static final int VAL_u1 = 21;
	public static final int VAL_u3 = 16;
	public static final int VAL_u5 = 12;
	public static final int VAL_u6 = 0;
	public static final int VAL_u8 = 35;
	
	public static final int VAL_v1 = 22;
	/**
	 * Suffix 3 counts from VAL_e3 = 0 to VAL_u3 = 16. VAL_v3 jumps to 19, and VAL_w3 and VAL_x3
	 * follow at 20 and 21.
	 */
	public static final int VAL_v3 = 19;
	public static final int VAL_v5 = 13;
	public static final int VAL_v7 = 0;
	public static final int VAL_v8 = 36;
	
	/**
	 * VAL_w and VAL_w0 are both 0, as are VAL_G, VAL_l and many digit-suffixed names. A bare 0
	 * passed around therefore carries no trace of which constant produced it.
	 */
	public static final int VAL_w = 0;
	public static final int VAL_w0 = 0;
	public static final int VAL_w1 = 23;
	public static final int VAL_w3 = 20;
	public static final int VAL_w5 = 14;
	public static final int VAL_w7 = 1;
	public static final int VAL_w8 = 37;
	
	public static final int VAL_x = 1;
	public static final int VAL_x0 = 1;
	public static final int VAL_x1 = 24;
	public static final int VAL_x3 = 21;
	public static final int VAL_x4 = 0;
	public static final int VAL_x5 = 15;
	public static final int VAL_x7 = 2;
	public static final int VAL_x8 = 38;
	
	public static final int VAL_y = 2;
	public static final int VAL_y0 = 2;
	public static final int VAL_y1 = 25;
	public static final int VAL_y2 = 0;
	public static final int VAL_y4 = 1;
	public static final int VAL_y6 = 0;
	public static final int VAL_y7 = 3;
	public static final int VAL_y8 = 39;
	
	/**
	 * VAL_z0 = 3 ends the suffix-0 run begun at VAL_w0 = 0. VAL_z3 = 0 and VAL_z6 = 1 start no
	 * further run, since the class ends with this group.
	 */
	public static final int VAL_z0 = 3;
	public static final int VAL_z1 = 26;
	public static final int VAL_z2 = 1;
	public static final int VAL_z3 = 0;
	public static final int VAL_z6 = 1;
	public static final int VAL_z7 = 4;
	public static final int VAL_z8 = 40;
	
	/**
	 * Each entry's position is its array index, so inserting anything but a last entry moves every
	 * later entry up one index. This array holds 29 rising values, indexed 0 to 28. For example,
	 * 2130969064 sits at index 12 here but at index 3 in IDS_k and at index 0 in IDS_m2. A
	 * position therefore belongs to one array and cannot be carried over to another.
	 */
	public static final int[] IDS_a = {
		2130968660, 2130968667, 2130968668, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
		2130968965, 2130969007, 2130969031, 2130969032, 2130969064, 2130969192, 2130969200, 2130969208,
		2130969209, 2130969213, 2130969232, 2130969254, 2130969381, 2130969555, 2130969616, 2130969624,
		2130969625, 2130969772, 2130969776, 2130969912, 2130969926};
	
	/**
	 * This array has a single entry, so its only valid index is 0. The same value also opens
	 * IDS_j2, IDS_O2 and IDS_z5.
	 */
	public static final int[] IDS_b = {
		16842931};
	
	/**
	 * The single value here also opens IDS_V0, where it is followed by other entries.
	 */
	public static final int[] IDS_c = {
		16843071};

	/**
	 * An empty array has length 0, so a for-each loop over it runs no times, and reading any
	 * index, even 0, throws ArrayIndexOutOfBoundsException. IDS_z is also empty but is a separate
	 * object, so IDS_d == IDS_z is false while Arrays.equals(IDS_d, IDS_z) is true.
	 */
	public static final int[] IDS_d = {};

	/**
	 * Five of these six entries also appear in IDS_a. The exception is 2130968875, which sits at
	 * index 2 here.
	 */
	public static final int[] IDS_e = {
		2130968660, 2130968667, 2130968875, 2130969192, 2130969776, 2130969926};
	
	public static final int[] IDS_f = {
		2130969094, 2130969238};
	
	/**
	 * Eight entries. The first one, 16842994, also appears in IDS_s7 at index 1 and in IDS_r9 at
	 * index 1.
	 */
	public static final int[] IDS_g = {
		16842994, 2130968741, 2130968744, 2130969370, 2130969371, 2130969550, 2130969700, 2130969718};
	
	/**
	 * These six values match IDS_n7 in value and order. They are still two array objects, so a
	 * change made through one field is not seen through the other.
	 */
	public static final int[] IDS_h = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	
	/**
	 * The value 16843161 sits at index 1 here but at index 0 in IDS_j and in IDS_o7.
	 */
	public static final int[] IDS_i = {
		16842960, 16843161};
	
	public static final int[] IDS_j = {
		16843161, 16843849, 16843850, 16843851};
	
	/**
	 * Nine rising entries: three smaller values first, then six larger ones from 2130969064 up.
	 */
	public static final int[] IDS_k = {
		16842964, 16843919, 16844096, 2130969064, 2130969095, 2130969359, 2130969360, 2130969361,
		2130969762};
	
	/**
	 * These four values are not contiguous. Between 2130969754 and 2130969758, the value
	 * 2130969755 sits in IDS_Y3, while 2130969756 and 2130969757 make up IDS_u4.
	 */
	public static final int[] IDS_u = {
		2130969753, 2130969754, 2130969758, 2130969759};
	
	public static final int[] IDS_v = {
		2130969355, 2130969356, 2130969357};
	
	/**
	 * Empty, like IDS_d: its length is 0, and indexing it always throws.
	 */
	public static final int[] IDS_z = {};
	
	/**
	 * IDS_A and IDS_B each hold four entries: one smaller value followed by three larger ones in
	 * rising order.
	 */
	public static final int[] IDS_A = {
		16843033, 2130969741, 2130969909, 2130969910};
	
	public static final int[] IDS_B = {
		16843074, 2130969902, 2130969903, 2130969904};
	
	/**
	 * Seven entries. The first, 16842804, is followed by a consecutive block of four values from
	 * 16843117 to 16843120.
	 */
	public static final int[] IDS_C = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	
	/**
	 * There are 22 entries. The first, 16842804, also opens IDS_C, IDS_Y0, IDS_H4, IDS_v6, IDS_w6,
	 * IDS_f9 and IDS_k9, at index 0 in each. The last four values also end IDS_u7.
	 */
	public static final int[] IDS_D = {
		16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969044, 2130969045,
		2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969068, 2130969131,
		2130969167, 2130969176, 2130969283, 2130969363, 2130969820, 2130969875};
	
	/**
	 * Values rise from first to last, and they include long consecutive stretches such as
	 * 2130968579 to 2130968591. Because a caller that reads by index depends on each position,
	 * inserting anywhere but the end moves every later entry up one index.
	 */
	public static final int[] IDS_E = {
		16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
		2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
		2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
		2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
		2130968610, 2130968611, 2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968650,
		2130968713, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968746, 2130968747,
		2130968821, 2130968832, 2130968888, 2130968889, 2130968890, 2130968892, 2130968893, 2130968894,
		2130968895, 2130968920, 2130968922, 2130968944, 2130968975, 2130969028, 2130969029, 2130969030,
		2130969034, 2130969039, 2130969057, 2130969058, 2130969061, 2130969062, 2130969063, 2130969208,
		2130969226, 2130969366, 2130969367, 2130969368, 2130969369, 2130969372, 2130969373, 2130969374,
		2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969583, 2130969584,
		2130969585, 2130969615, 2130969617, 2130969633, 2130969635, 2130969636, 2130969637, 2130969671,
		2130969674, 2130969675, 2130969676, 2130969729, 2130969730, 2130969784, 2130969843, 2130969845,
		2130969846, 2130969847, 2130969849, 2130969850, 2130969851, 2130969852, 2130969863, 2130969864,
		2130969929, 2130969930, 2130969932, 2130969933, 2130969974, 2130969988, 2130969989, 2130969990,
		2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997};
	
	/**
	 * There are 27 entries. The stretch from 2130968671 to 2130968687 skips 2130968676, so
	 * 2130968677 sits at index 7, not at an offset from 2130968671.
	 */
	public static final int[] IDS_F = {
		2130968648, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677,
		2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
		2130968686, 2130968687, 2130969210, 2130969211, 2130969282, 2130969460, 2130969464, 2130969562,
		2130969564, 2130969972, 2130969973};
	
	/**
	 * Nine entries: one smaller value followed by eight larger ones.
	 */
	public static final int[] IDS_h0 = {
		16843065, 2130969197, 2130969233, 2130969491, 2130969693, 2130969695, 2130969942, 2130969945,
		2130969950};
	
	/**
	 * There are 17 entries. 2130969115 to 2130969121 fill indexes 3 to 9 consecutively.
	 */
	public static final int[] IDS_q0 = {
		2130968624, 2130968669, 2130969064, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
		2130969120, 2130969121, 2130969201, 2130969486, 2130969554, 2130969575, 2130969577, 2130969578,
		2130969647};
	
	public static final int[] IDS_r0 = {
		16843072, 2130968950, 2130969248, 2130969680, 2130969688};
	
	/**
	 * The first five entries match IDS_S6 exactly. The two arrays diverge at index 5, where this
	 * array holds 2130968700 and IDS_S6 holds 2130968978.
	 */
	public static final int[] IDS_v0 = {
		16843039, 16843040, 16843840, 2130968669, 2130968699, 2130968700, 2130968701, 2130968702,
		2130968703, 2130968705, 2130968706, 2130968707, 2130968708, 2130969183, 2130969407, 2130969408,
		2130969409, 2130969575, 2130969577, 2130969578, 2130969582, 2130969680, 2130969688, 2130969692};
	
	/**
	 * A single entry, so the only valid index is 0.
	 */
	public static final int[] IDS_T0 = {
		2130968629};
	
	public static final int[] IDS_U0 = {
		2130969632, 2130969691};
	
	/**
	 * Thirteen entries. Of the run 2130968966 to 2130968972 that IDS_I6 holds in full, this array
	 * lacks 2130968968 and 2130968971.
	 */
	public static final int[] IDS_V0 = {
		16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756,
		2130968966, 2130968967, 2130968969, 2130968970, 2130968972};
	
	public static final int[] IDS_X0 = {
		16843016, 2130968818, 2130968819, 2130968820};
	
	/**
	 * The first seven entries are the smaller values and the remaining ones are the larger values,
	 * all in rising order.
	 */
	public static final int[] IDS_Y0 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968824, 2130968825,
		2130968829, 2130968830, 2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839,
		2130968840, 2130968841, 2130968842, 2130968843, 2130968848, 2130968849, 2130968850, 2130968852,
		2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969081,
		2130969198, 2130969214, 2130969218, 2130969652, 2130969680, 2130969688, 2130969697, 2130969865,
		2130969880};
	
	/**
	 * Seven entries. The values 2130969677 and 2130969720 also end IDS_y3.
	 */
	public static final int[] IDS_O1 = {
		2130968823, 2130968844, 2130968845, 2130968846, 2130969677, 2130969719, 2130969720};
	
	/**
	 * IDS_P1 and IDS_P2 interleave. 2130969234, 2130969236 and 2130969237 are here, while
	 * 2130969231 and 2130969235 are in IDS_P2.
	 */
	public static final int[] IDS_P1 = {
		2130969234, 2130969236, 2130969237};
	
	public static final int[] IDS_T1 = {
		2130968864, 2130968867};
	
	/**
	 * Three entries. The middle one, 2130969438, is also the single entry of IDS_m6.
	 */
	public static final int[] IDS_W1 = {
		2130968865, 2130969438, 2130969678};
	
	/**
	 * 24 entries, all from the larger range, in rising order.
	 */
	public static final int[] IDS_a2 = {
		2130968879, 2130968880, 2130968881, 2130968973, 2130969097, 2130969098, 2130969099, 2130969100,
		2130969101, 2130969102, 2130969103, 2130969104, 2130969114, 2130969178, 2130969463, 2130969660,
		2130969662, 2130969763, 2130969912, 2130969914, 2130969915, 2130969922, 2130969925, 2130969928};
	
	public static final int[] IDS_b2 = {
		2130969293, 2130969294};
	
	/**
	 * Five entries. The first, 16843173, also opens IDS_E2 and sits at index 2 in IDS_b5.
	 */
	public static final int[] IDS_c2 = {
		16843173, 16843551, 16844359, 2130968630, 2130969278};
	
	/**
	 * The first two entries also open IDS_j4, and the third, 2130968748, reappears in IDS_j4 and
	 * IDS_w4.
	 */
	public static final int[] IDS_d2 = {
		16843015, 2130968738, 2130968748, 2130968749};
	
	/**
	 * Indexes 0 to 12 hold the same values as IDS_h2. After that, IDS_h2 inserts two values, so
	 * 16843551 sits at index 13 here and at index 15 there.
	 */
	public static final int[] IDS_e2 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
		2130968694, 2130968695, 2130968696, 2130968817, 2130968955, 2130968956, 2130969043, 2130969147,
		2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
		2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164,
		2130969165, 2130969188, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
		2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
		2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
		2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
		2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
		2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
		2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
		2130969350, 2130969353, 2130969358, 2130969543, 2130969544, 2130969592, 2130969599, 2130969608,
		2130969627, 2130969628, 2130969629, 2130969953, 2130969955, 2130969957, 2130969979};
	
	/**
	 * This array shares many values with IDS_e2 and IDS_h2, but in different positions, because
	 * its opening smaller values differ. Reading it with an index meant for those arrays picks a
	 * different value.
	 */
	public static final int[] IDS_f2 = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968694, 2130968695, 2130968696,
		2130968817, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968952, 2130968955,
		2130968956, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
		2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162,
		2130969163, 2130969164, 2130969165, 2130969188, 2130969287, 2130969295, 2130969296, 2130969297,
		2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
		2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
		2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
		2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
		2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
		2130969338, 2130969339, 2130969340, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
		2130969347, 2130969348, 2130969349, 2130969350, 2130969353, 2130969354, 2130969358};
	
	public static final int[] IDS_g2 = {
		2130968958, 2130969604};
	
	/**
	 * The two values 16843189 and 16843190 at indexes 13 and 14 are what set this array apart from
	 * IDS_e2 in its first part.
	 */
	public static final int[] IDS_h2 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968635, 2130968638, 2130968694, 2130968695, 2130968696, 2130968817, 2130968951, 2130968955,
		2130968956, 2130969026, 2130969043, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
		2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
		2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969188, 2130969295, 2130969296,
		2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
		2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
		2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
		2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
		2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337, 2130969338,
		2130969339, 2130969340, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
		2130969348, 2130969349, 2130969350, 2130969353, 2130969358, 2130969543, 2130969544, 2130969592,
		2130969599, 2130969608, 2130969629, 2130969955, 2130969957};
	
	public static final int[] IDS_i2 = {
		2130969277, 2130969761};
	
	/**
	 * Seven entries. Like IDS_b and IDS_O2, this array starts with 16842931.
	 */
	public static final int[] IDS_j2 = {
		16842931, 2130969290, 2130969291, 2130969292, 2130969341, 2130969351, 2130969352};
	
	/**
	 * There are eleven entries. The stretch 2130969001 to 2130969010 skips 2130969007, which
	 * appears in IDS_a at index 9, so 2130969008 sits at index 7 here.
	 */
	public static final int[] IDS_k2 = {
		2130968647, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008,
		2130969009, 2130969010, 2130969488};
	
	public static final int[] IDS_l2 = {
		2130968645, 2130968646, 2130968691, 2130968887, 2130969048, 2130969182, 2130969728, 2130969886};
	
	/**
	 * A single entry, 2130969064, which also appears in ten other arrays here at varying indexes.
	 */
	public static final int[] IDS_m2 = {
		2130969064};
	
	public static final int[] IDS_n2 = {
		2130968878, 2130969064, 2130969105, 2130969106, 2130969198, 2130969697, 2130969710};
	
	/**
	 * IDS_s2 holds only this array's first value, 2130968697, so index 0 reads the same value from
	 * both, and index 1 exists only here.
	 */
	public static final int[] IDS_o2 = {
		2130968697, 2130968698};
	
	/**
	 * There are 17 entries. The first value, 16842766, also opens IDS_y3, IDS_S4, IDS_Y6 and
	 * IDS_K7, and it sits at index 1 in IDS_T4.
	 */
	public static final int[] IDS_r2 = {
		16842766, 2130968669, 2130968670, 2130968712, 2130969064, 2130969081, 2130969122, 2130969123,
		2130969198, 2130969212, 2130969462, 2130969622, 2130969652, 2130969680, 2130969688, 2130969697,
		2130969966};
	
	public static final int[] IDS_s2 = {
		2130968697};
	
	public static final int[] IDS_u2 = {
		2130969265, 2130969364};
	
	/**
	 * Seven consecutive values, so index i holds 2130969168 + i. For example, index 4 holds
	 * 2130969172.
	 */
	public static final int[] IDS_v2 = {
		2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174};
	
	/**
	 * Ten entries. 2130969175 to 2130969177 continue numerically past the end of IDS_v2, and
	 * 2130969176 also appears in IDS_D and IDS_u7.
	 */
	public static final int[] IDS_w2 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969166, 2130969175, 2130969176, 2130969177,
		2130969962};
	
	public static final int[] IDS_x2 = {
		16843017, 16843264, 2130969180};
	
	/**
	 * IDS_C2 drops the middle value of this array, so 16842961 sits at index 2 here but at index 1
	 * in IDS_C2.
	 */
	public static final int[] IDS_B2 = {
		16842755, 16842960, 16842961};
	
	public static final int[] IDS_C2 = {
		16842755, 16842961};
	
	/**
	 * Twelve entries: two small consecutive groups, then four consecutive values from 16844048 to
	 * 16844051.
	 */
	public static final int[] IDS_D2 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051};
	
	public static final int[] IDS_E2 = {
		16843173, 16844052};
	
	/**
	 * Fourteen entries, including a consecutive stretch from 2130969227 to 2130969230 at indexes 5
	 * to 8.
	 */
	public static final int[] IDS_F2 = {
		2130968632, 2130968709, 2130968731, 2130968974, 2130968996, 2130969227, 2130969228, 2130969229,
		2130969230, 2130969573, 2130969654, 2130969655, 2130969657, 2130969981};
	
	/**
	 * Eight entries. IDS_v0 holds all of them except 2130969580, and IDS_y5 holds 2130969575,
	 * 2130969580 and 2130969582.
	 */
	public static final int[] IDS_G2 = {
		2130969407, 2130969408, 2130969409, 2130969575, 2130969577, 2130969578, 2130969580, 2130969582};
	
	/**
	 * There are 19 entries. The first nine values are the consecutive run 16843551 to 16843559,
	 * followed by 16843560 at index 9.
	 */
	public static final int[] IDS_H2 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130969000, 2130969181, 2130969543, 2130969545, 2130969953, 2130969955,
		2130969957};
	
	/**
	 * Both IDS_I2 and IDS_K2 hold 21 entries and match at indexes 0 to 15. From index 16 they
	 * diverge: this array runs 2130969983 to 2130969987, while IDS_K2 runs 2130969982 to
	 * 2130969986.
	 */
	public static final int[] IDS_I2 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969000, 2130969181, 2130969543, 2130969545, 2130969955, 2130969957, 2130969983,
		2130969984, 2130969985, 2130969986, 2130969987};
	
	public static final int[] IDS_J2 = {
		2130969000, 2130969043, 2130969181, 2130969275, 2130969545, 2130969592, 2130969594, 2130969595,
		2130969596, 2130969597, 2130969721, 2130969955};
	
	public static final int[] IDS_K2 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969000, 2130969181, 2130969543, 2130969545, 2130969955, 2130969957, 2130969982,
		2130969983, 2130969984, 2130969985, 2130969986};
	
	/**
	 * Thirteen entries, including consecutive triples from 2130969959 to 2130969961 and from
	 * 2130969976 to 2130969978.
	 */
	public static final int[] IDS_L2 = {
		2130969181, 2130969545, 2130969546, 2130969547, 2130969565, 2130969567, 2130969568, 2130969959,
		2130969960, 2130969961, 2130969976, 2130969977, 2130969978};
	
	public static final int[] IDS_M2 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968694, 2130968695, 2130968696, 2130968817, 2130968955, 2130968956, 2130969188, 2130969295,
		2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
		2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
		2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
		2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
		2130969328, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
		2130969337, 2130969338, 2130969339, 2130969340, 2130969342, 2130969343, 2130969344, 2130969345,
		2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969353, 2130969358, 2130969461,
		2130969466, 2130969490, 2130969494};
	
	/**
	 * Nine entries. The consecutive values 16843046 to 16843048 sit at indexes 2 to 4.
	 */
	public static final int[] IDS_N2 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130969032, 2130969037, 2130969468, 2130969696};
	
	public static final int[] IDS_O2 = {
		16842931, 16842996, 16842997, 16843137};
	
	public static final int[] IDS_P2 = {
		2130969231, 2130969235};
	
	public static final int[] IDS_S2 = {
		16843436, 16843437};
	
	/**
	 * Five entries. 2130968662 to 2130968665 are consecutive at indexes 0 to 3, and the last
	 * entry, 2130968669, follows after a gap of three.
	 */
	public static final int[] IDS_T2 = {
		2130968662, 2130968663, 2130968664, 2130968665, 2130968669};
	
	/**
	 * Six consecutive values, so index i holds 2130969410 + i.
	 */
	public static final int[] IDS_U2 = {
		2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415};
	
	public static final int[] IDS_V2 = {
		16843296, 16843916, 2130969056, 2130969714, 2130969715, 2130969716, 2130969717};
	
	/**
	 * There are 22 entries. The four consecutive values 16843191 to 16843194 at indexes 1 to 4
	 * also open IDS_N3.
	 */
	public static final int[] IDS_d3 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968984,
		2130969064, 2130969213, 2130969215, 2130969216, 2130969217, 2130969219, 2130969220, 2130969652,
		2130969680, 2130969688, 2130969764, 2130969765, 2130969927};
	
	public static final int[] IDS_y3 = {
		16842766, 2130968822, 2130969677, 2130969720};
	
	/**
	 * Eleven entries. The last three, 2130969998, 2130969999 and 2130970000, are consecutive.
	 */
	public static final int[] IDS_D3 = {
		16843277, 2130968669, 2130969013, 2130969014, 2130969015, 2130969016, 2130969560, 2130969634,
		2130969998, 2130969999, 2130970000};
	
	public static final int[] IDS_N3 = {
		16843191, 16843192, 16843193, 16843194, 2130969246, 2130969258, 2130969259, 2130969266,
		2130969267, 2130969272};
	
	/**
	 * Thirteen entries. 2130969755 here falls in the gap left by IDS_u and IDS_u4.
	 */
	public static final int[] IDS_Y3 = {
		16843237, 2130968753, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130969652,
		2130969680, 2130969688, 2130969755, 2130969764, 2130969765};
	
	/**
	 * Eleven entries. The last, 2130969968, is also the single entry of IDS_r7 and the last entry
	 * of IDS_w4.
	 */
	public static final int[] IDS_j4 = {
		16843015, 2130968738, 2130968740, 2130968742, 2130968743, 2130968748, 2130968816, 2130968831,
		2130969083, 2130969090, 2130969968};
	
	public static final int[] IDS_u4 = {
		2130969756, 2130969757};
	
	public static final int[] IDS_v4 = {
		2130969033, 2130969035, 2130969036, 2130969038, 2130969284};
	
	public static final int[] IDS_w4 = {
		2130968748, 2130969968};
	
	/**
	 * These two values appear side by side in many other arrays here, such as IDS_r0, IDS_v0,
	 * IDS_r2, IDS_y5 and IDS_K7.
	 */
	public static final int[] IDS_z4 = {
		2130969680, 2130969688};
	
	public static final int[] IDS_C4 = {
		2130969889, 2130969890, 2130969891, 2130969892, 2130969946, 2130969947, 2130969948};
	
	/**
	 * IDS_D4 and IDS_H4 differ only at index 0. Indexes 1 and 2 hold 16844159 and 2130969363 in
	 * both.
	 */
	public static final int[] IDS_D4 = {
		16843958, 16844159, 2130969363};
	
	public static final int[] IDS_H4 = {
		16842804, 16844159, 2130969363};
	
	public static final int[] IDS_L4 = {
		2130968669, 2130968866, 2130969276};
	
	public static final int[] IDS_M4 = {
		2130969382, 2130969384, 2130969554, 2130969773, 2130969913};
	
	/**
	 * IDS_T4 holds the first five values of this array but has 16843233 where this array has
	 * 16843232, so this array is not a subset of IDS_T4.
	 */
	public static final int[] IDS_S4 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	
	public static final int[] IDS_T4 = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968959,
		2130969219, 2130969220, 2130969563, 2130969694, 2130969935};
	
	/**
	 * Nine entries. 16843052 to 16843057 are consecutive at indexes 1 to 6.
	 */
	public static final int[] IDS_U4 = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969621, 2130969766};
	
	/**
	 * Six consecutive values, so index i holds 2130969496 + i.
	 */
	public static final int[] IDS_V4 = {
		2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501};
	
	public static final int[] IDS_W4 = {
		2130968635, 2130968638, 2130969043, 2130969542, 2130969544, 2130969592, 2130969627, 2130969628,
		2130969629, 2130969955};
	
	public static final int[] IDS_X4 = {
		2130969566, 2130969569};
	
	public static final int[] IDS_Y4 = {
		2130968642, 2130968997, 2130969287, 2130969503, 2130969543, 2130969698};
	
	/**
	 * Two entries. The second, 2130969288, also appears in IDS_m9.
	 */
	public static final int[] IDS_Z4 = {
		2130969017, 2130969288};
	
	public static final int[] IDS_a5 = {
		2130969817, 2130969818, 2130969819};
	
	public static final int[] IDS_b5 = {
		16843093, 16843097, 16843173, 2130969406, 2130969680};
	
	public static final int[] IDS_h5 = {
		2130968615, 2130968669, 2130969064, 2130969244, 2130969245, 2130969250, 2130969251, 2130969255,
		2130969256, 2130969257, 2130969269, 2130969270, 2130969271, 2130969272, 2130969281, 2130969485};
	
	public static final int[] IDS_y5 = {
		2130969191, 2130969253, 2130969487, 2130969575, 2130969580, 2130969582, 2130969680, 2130969688};
	
	/**
	 * There are 36 entries, indexed 0 to 35. The first is 16842931, the same value that makes up
	 * IDS_b.
	 */
	public static final int[] IDS_z5 = {
		16842931, 16842964, 16842973, 16843039, 2130968715, 2130969035, 2130969036, 2130969054,
		2130969064, 2130969191, 2130969245, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252,
		2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
		2130969268, 2130969270, 2130969272, 2130969273, 2130969485, 2130969680, 2130969688, 2130969767,
		2130969768, 2130969769, 2130969770, 2130969936};
	
	public static final int[] IDS_h6 = {
		2130968863, 2130969815};
	
	/**
	 * 19 entries, all from the larger range. 2130969736 to 2130969740 fill five consecutive
	 * indexes.
	 */
	public static final int[] IDS_i6 = {
		2130968649, 2130969040, 2130969041, 2130969042, 2130969362, 2130969457, 2130969465, 2130969548,
		2130969558, 2130969571, 2130969653, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
		2130969937, 2130969938, 2130969939};
	
	public static final int[] IDS_j6 = {
		16843126, 16843465, 2130969572};
	
	public static final int[] IDS_k6 = {
		2130969752};
	
	public static final int[] IDS_l6 = {
		16842972, 16843551, 2130969329, 2130969543, 2130969979};
	
	public static final int[] IDS_m6 = {
		2130969438};
	
	public static final int[] IDS_o6 = {
		2130969492, 2130969971};
	
	public static final int[] IDS_p6 = {
		2130969574, 2130969581};
	
	/**
	 * Twelve entries. 2130969124 to 2130969128 are consecutive at indexes 3 to 7.
	 */
	public static final int[] IDS_q6 = {
		16842948, 16842987, 16842993, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
		2130969289, 2130969651, 2130969727, 2130969742};
	
	public static final int[] IDS_r6 = {
		2130969239};
	
	public static final int[] IDS_t6 = {
		2130968704};
	
	public static final int[] IDS_v6 = {
		16842804, 16843087, 16843088, 2130968669, 2130969018, 2130969021, 2130969064, 2130969179,
		2130969199, 2130969554, 2130969764, 2130969765, 2130969911};
	
	/**
	 * 29 entries, indexed 0 to 28: seven smaller values followed by 22 larger ones.
	 */
	public static final int[] IDS_w6 = {
		16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636, 2130968637,
		2130968651, 2130968659, 2130968669, 2130968868, 2130968949, 2130969020, 2130969184, 2130969191,
		2130969199, 2130969221, 2130969286, 2130969630, 2130969631, 2130969668, 2130969669, 2130969670,
		2130969771, 2130969780, 2130969967, 2130969980};
	
	/**
	 * There are ten entries. The run from 2130968979 to 2130968989 skips 2130968984, so 2130968985
	 * sits at index 5.
	 */
	public static final int[] IDS_x6 = {
		2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968987,
		2130968988, 2130968989};
	
	/**
	 * Eleven entries. Indexes 0 to 6 hold the full consecutive run 2130968966 to 2130968972.
	 */
	public static final int[] IDS_I6 = {
		2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969680,
		2130969688, 2130969764, 2130969765};
	
	public static final int[] IDS_S6 = {
		16843039, 16843040, 16843840, 2130968669, 2130968699, 2130968978, 2130969680, 2130969688};
	
	/**
	 * 25 entries, indexed 0 to 24, starting with 16842766 as IDS_r2 and IDS_K7 also do.
	 */
	public static final int[] IDS_Y6 = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969189, 2130969190, 2130969279, 2130969280,
		2130969493, 2130969887, 2130969888, 2130969893, 2130969894, 2130969895, 2130969899, 2130969900,
		2130969901, 2130969905, 2130969906, 2130969907, 2130969942, 2130969943, 2130969944, 2130969949};
	
	/**
	 * Three consecutive values, 2130969724 to 2130969726.
	 */
	public static final int[] IDS_Z6 = {
		2130969724, 2130969725, 2130969726};
	
	public static final int[] IDS_a7 = {
		16843039, 2130968613, 2130968639, 2130968666, 2130968669, 2130968670, 2130969064, 2130969458,
		2130969680, 2130969688};
	
	public static final int[] IDS_l7 = {
		16842930, 16843126, 16843131, 16843362, 2130969616};
	
	/**
	 * Two entries. The second, 2130968957, also opens IDS_n9.
	 */
	public static final int[] IDS_m7 = {
		16842960, 2130968957};
	
	/**
	 * The same six values as IDS_h, in the same order, held in a separate array.
	 */
	public static final int[] IDS_n7 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	
	public static final int[] IDS_o7 = {
		16843161};
	
	public static final int[] IDS_p7 = {
		2130969022};
	
	public static final int[] IDS_q7 = {
		16843044, 16843045, 16843074, 2130969699, 2130969735, 2130969782, 2130969783, 2130969785,
		2130969896, 2130969897, 2130969898, 2130969941, 2130969951, 2130969952};
	
	public static final int[] IDS_r7 = {
		2130969968};
	
	public static final int[] IDS_s7 = {
		16842754, 16842994, 16843087};
	
	/**
	 * There are 27 entries. The run from 2130969786 skips 2130969808 and 2130969811, so 2130969809
	 * sits at index 22, not 23, and 2130969814 is last at index 26.
	 */
	public static final int[] IDS_t7 = {
		2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793,
		2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801,
		2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969809, 2130969810,
		2130969812, 2130969813, 2130969814};
	
	/**
	 * Sixteen entries. The last four values also end IDS_D, at indexes 12 to 15 here.
	 */
	public static final int[] IDS_u7 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969167, 2130969176, 2130969820, 2130969875};
	
	public static final int[] IDS_I7 = {
		2130969870};
	
	/**
	 * Seven smaller values come first, then long consecutive stretches from the larger range, such
	 * as 2130968720 to 2130968730.
	 */
	public static final int[] IDS_K7 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968720, 2130968721,
		2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729,
		2130968730, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968998,
		2130968999, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
		2130969078, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969091,
		2130969092, 2130969096, 2130969193, 2130969194, 2130969195, 2130969196, 2130969204, 2130969205,
		2130969206, 2130969207, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969601,
		2130969602, 2130969603, 2130969618, 2130969619, 2130969620, 2130969680, 2130969688, 2130969745,
		2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969777, 2130969778,
		2130969779};
	
	public static final int[] IDS_f9 = {
		16842804, 2130969079, 2130969080};
	
	/**
	 * There are 30 entries. 2130968960 to 2130968965 sit at indexes 5 to 10 here but at indexes 3
	 * to 8 in IDS_a.
	 */
	public static final int[] IDS_j9 = {
		16842927, 16843072, 2130968739, 2130968876, 2130968877, 2130968960, 2130968961, 2130968962,
		2130968963, 2130968964, 2130968965, 2130969381, 2130969383, 2130969459, 2130969485, 2130969552,
		2130969553, 2130969616, 2130969772, 2130969774, 2130969775, 2130969912, 2130969916, 2130969917,
		2130969918, 2130969919, 2130969920, 2130969921, 2130969923, 2130969924};
	
	public static final int[] IDS_k9 = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669};
	
	/**
	 * Twelve entries. The first nine, 16843552 to 16843560, are consecutive.
	 */
	public static final int[] IDS_l9 = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969953};
	
	public static final int[] IDS_m9 = {
		16842960, 2130968657, 2130968953, 2130968954, 2130969059, 2130969288, 2130969540, 2130969592,
		2130969743, 2130969954, 2130969956};
	
	/**
	 * Five entries: 2130968957, then four consecutive values from 2130969643 to 2130969646.
	 */
	public static final int[] IDS_n9 = {
		2130968957, 2130969643, 2130969644, 2130969645, 2130969646};
	
	public static final int[] IDS_o9 = {
		16842752, 16842970, 2130969576, 2130969579, 2130969885};
	
	/**
	 * Three entries. The last two, 2130968669 and 2130968670, are consecutive, and that pair also
	 * appears in IDS_r2, IDS_d3 and IDS_a7.
	 */
	public static final int[] IDS_p9 = {
		16842964, 2130968669, 2130968670};
	
	/**
	 * A single entry, 16842948. It also opens IDS_e2, IDS_f2, IDS_h2, IDS_M2 and IDS_q6.
	 */
	public static final int[] IDS_q9 = {
		16842948};
	
	/**
	 * Three entries. The last two, 16842994 and 16842995, are consecutive, and 16842994 also
	 * appears in IDS_g and IDS_s7.
	 */
	public static final int[] IDS_r9 = {
		16842960, 16842994, 16842995};
}
