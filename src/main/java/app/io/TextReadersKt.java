package app.io;

import java.io.BufferedReader;

import kc.l_2;

import rc.g_2;
import rc.h_2;

public abstract class TextReadersKt {
    public static final g_2 lines(BufferedReader bufferedReader) {
        l_2.f(bufferedReader, "<this>");
        // ReaderLineSequence reads nothing from the reader until it is iterated.
        return h_2.b(new ReaderLineSequence(bufferedReader));
    }
}
