// Stand-in for the spell-checker library's text lexicon read from a stream.
package com.wintertree.ssce;

import java.io.IOException;
import java.io.InputStream;

/** A lexicon read from a text word list: a word a line, or a word to change, a tab and its replacement. */
public class StreamTextLexicon extends Lexicon {
  /** Reads the UTF-8 word list and closes the stream. */
  public StreamTextLexicon(InputStream pIn) throws IOException {
    read(pIn, false);
  }
}
