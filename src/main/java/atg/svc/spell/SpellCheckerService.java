package atg.svc.spell;

import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;

import com.wintertree.ssce.HTMLStringWordParser;
import com.wintertree.ssce.LexiconUpdateException;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This component checks the spelling of a string and returns information about the spelling
 * errors found. To use this component for marking mis-spellings, use the additional
 * <tt>checkSpelling(String, String, String, String)</tt> method:
 *<p>
 * Example Usage:
 *<p>
 * // Check if the following HTML has mis-spellings:
 * String test = "This is a mis pellled strice.";
 * // HTML to apply before a misspelled word
 * String mfront = "&lt;span class=spelling error&gt;";
 * // HTML to apply after a misspelled word
 * String mback = "&lt;/span&gt;";
 * // Mark the mis-spellings in the text.
 * String newStr = spellcheckerservice.checkSpelling(test, mfront, mback, "am");
 *
 * <p>This is a Nucleus service, and as such, must have a component configuration.
 */
@Service(requiredProperties={"spellCheckerManager"})
public class SpellCheckerService extends GenericService {
  
  //-------------------------------------
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/spell/SpellCheckerService.java#2 $$Change: 768842 $";

  //-------------------------------------
  /**
   * properties
   */    

  //-------------------------------------
  /**
   * Associated spell checker manager from which lexicons are obtained.
   */
  public SpellCheckerManager getSpellCheckerManager() {
    return mSpellCheckerManager;
  }

  public void setSpellCheckerManager(SpellCheckerManager pSpellingManager) {
    mSpellCheckerManager = pSpellingManager;
  }
  private SpellCheckerManager mSpellCheckerManager = null;

  //-------------------------------------
  /**
   * Indicates whether accented capital letters are allowed.
   */      
  public boolean isAllowAccentedCaps() { return mAllowAccentedCaps; }
  public void setAllowAccentedCaps(boolean pAllowAccentedCaps) {
    mAllowAccentedCaps = pAllowAccentedCaps;
  }
  private boolean mAllowAccentedCaps = true;

  //-------------------------------------
  /**
   * Indicates whether the lexicon search is case sensitive.  If true, then deja is not
   * equivalent to Deja. if false, then deja is equivalent to Deja.
   */
  public boolean isCaseSensitive() { return mCaseSensitive; }
  public void setCaseSensitive(boolean pCaseSensitive) {
    mCaseSensitive = pCaseSensitive;
  }
  private boolean mCaseSensitive = true;

  //-------------------------------------
  /**
   * Indicates whether words in the text that contain all caps should be ignored.  If true
   * then all caps words are not checked. If false then all caps words are checked in the lexicon
   * for existence.
   */
  public boolean isIgnoreAllCapsWord() { return mIgnoreAllCapsWord; }
  public void setIgnoreAllCapsWord(boolean pIgnoreAllCapsWord) {
    mIgnoreAllCapsWord = pIgnoreAllCapsWord;
  }
  private boolean mIgnoreAllCapsWord = false;

  //-------------------------------------
  /**
   * Indicates whether capped words should be ignored.
   */
  public boolean isIgnoreCappedWord() { return mIgnoreCappedWord; }
  public void setIgnoreCappedWord(boolean pIgnoreCappedWord) {
    mIgnoreCappedWord = pIgnoreCappedWord;
  }
  private boolean mIgnoreCappedWord = false;

  //-------------------------------------
  /**
   * Indicates whether domain names should be ignored.
   */
  public boolean isIgnoreDomainNames() { return mIgnoreDomainNames; }
  public void setIgnoreDomainNames(boolean pIgnoreDomainNames) {
    mIgnoreDomainNames = pIgnoreDomainNames;
  }
  private boolean mIgnoreDomainNames = true;

  //-------------------------------------
  /**
   * Indicates whether words containing both uppercase and lowercase
   * characters should be ignored.
   */
  public boolean isIgnoreMixedCase() { return mIgnoreMixedCase; }
  public void setIgnoreMixedCase(boolean pIgnoreMixedCase) {
    mIgnoreMixedCase = pIgnoreMixedCase;
  }
  private boolean mIgnoreMixedCase = false;

  //-------------------------------------
  /**
   * Indicates whether words containing both digits and non digits,
   * like "A38S2", should be ignored.
   */
  public boolean isIgnoreMixedDigits() { return mIgnoreMixedDigits; }
  public void setIgnoreMixedDigits(boolean pIgnoreMixedDigits) {
    mIgnoreMixedDigits = pIgnoreMixedDigits;
  }
  private boolean mIgnoreMixedDigits = false;

  //-------------------------------------
  /**
   * Indicates whether to ignore non-alpha words.  That is words that contain
   * special spelling tokens like 'Z444.24'.
   */
  public boolean isIgnoreNonAlphaWord() { return mIgnoreNonAlphaWord; }
  public void setIgnoreNonAlphaWord(boolean pIgnoreNonAlphaWord) {
    mIgnoreNonAlphaWord = pIgnoreNonAlphaWord;
  }
  private boolean mIgnoreNonAlphaWord = true;

  //-------------------------------------
  /**
   * Indicates whether doubled words should be flagged as an error or not.
   */
  public boolean isReportDoubledWord()        { return mReportDoubledWord; }
  public void setReportDoubledWord(boolean pReportDoubledWord) {
    mReportDoubledWord = pReportDoubledWord;
  }
  private boolean mReportDoubledWord = true;

  //-------------------------------------
  /**
   * Indicates whether words with mixed case should be flagged as an
   * error or not.
   */
  public boolean isReportMixedCase()        { return mReportMixedCase; }
  public void setReportMixedCase(boolean pReportMixedCase) {
    mReportMixedCase = pReportMixedCase;
  }
  private boolean mReportMixedCase = false;

  //-------------------------------------
  /**
   * Indicates whether words consisting of a mix of digits and alpha
   * should be flagged as an error or not.
   */
  public boolean isReportMixedDigits() { return mReportMixedDigits; }
  public void setReportMixedDigits(boolean pReportMixedDigits) {
    mReportMixedDigits = pReportMixedDigits;
  }
  private boolean mReportMixedDigits = false;

  //-------------------------------------
  /**
   * Specifies whether lower case words that need to be upper case,
   * like a proper name, should be reported as an error.
   */
  public boolean isReportUncapped() { return mReportUncapped; }
  public void setReportUncapped(boolean pReportUncapped) {
    mReportUncapped = pReportUncapped;
  }
  private boolean mReportUncapped = false;
    
  //-------------------------------------
  /**
   * Indicates whether contracted words are split and checked in parts.
   */
  public boolean isSplitContractedWords() { return mSplitContractedWords; }
  public void setSplitContractedWords(boolean pSplitContractedWords) {
    mSplitContractedWords = pSplitContractedWords;
  }
  private boolean mSplitContractedWords = true;
    
  //-------------------------------------
  /**
   * Indicates whether the parts of hyphenated words are checked individually.
   */
  public boolean isSplitHyphenatedWords() { return mSplitHyphenatedWords; }
  public void setSplitHyphenatedWords(boolean pSplitHyphenatedWords) {
    mSplitHyphenatedWords = pSplitHyphenatedWords;
  }
  private boolean mSplitHyphenatedWords = true;

  //-------------------------------------
  /**
   * Sets the split words option of the spelling session.
   */
  public boolean isSplitWords() { return mSplitWords; }
  public void setSplitWords(boolean pSplitWords) {
    mSplitWords = pSplitWords;
  }
  private boolean mSplitWords = false;

  //-------------------------------------
  /**
   * Indicates whether possessive endings are stripped before a word is checked.
   */
  public boolean isStripPossessives() { return mStripPossessives; }
  public void setStripPossessives(boolean pStripPossessives) {
    mStripPossessives = pStripPossessives;
  }
  private boolean mStripPossessives = true;
    
  //-------------------------------------
  /**
   * Indicates whether words proposed as spelling suggestions can consist of two words in the 
   * given lexicon. For example, the word "steelpost" could be parsed to "steel post" if this 
   * option is set to true. This flag only applies to suggested replacement words.
   */
  public boolean isSuggestSplitWords()                { return mSuggestSplitWords; }
  public void setSuggestSplitWords( boolean pSuggestSplitWords)  { mSuggestSplitWords = pSuggestSplitWords; }
  private boolean mSuggestSplitWords = true;

  //-------------------------------------
  /**
   * Specifies the maximum number of words added to a suggestion set.
   */
  public int getMaxSuggestions()        { return mMaxSuggestions; }
  public void setMaxSuggestions(int pMaxSuggestions)  { mMaxSuggestions = pMaxSuggestions; }      
  private int mMaxSuggestions          = 10;

  //-------------------------------------
  /**
   * SuggestionSearch depth controls how thoroughly suggestions are searched
   * for unknown words.
   */
  public int getSuggestionSearchDepth()         { return mSuggestionSearchDepth; }
  public void setSuggestionSearchDepth(int pSuggestionSearchDepth)  { mSuggestionSearchDepth = pSuggestionSearchDepth; }      
  private int mSuggestionSearchDepth   = 60;

  //-------------------------------------
  /**
   * The current SpellingSession to use when doing the spellcheck
   */
  private SpellingSession mSpellingSession = null;

  //-------------------------------------
  /**
   * Store for cloned spelling session objects.  There is a different
   * Spelling session for each language.  We don't want the overhead of cloning one every time
   * the language changes, so we cache them in the hashMap.
   */
  private Map<String,SpellingSession> mSpellingSessionStore = null;

  //-------------------------------------
  /**
   * The language to spell check in.  Default am.
   */
  public String getLanguage() { return mLanguage; }
  public void setLanguage(String pLanguage) {
    // A null language is ignored, and the current language and session are kept.
    if (pLanguage == null) {
      return;
    }

    // No point updating the service if nothing has changed
    if (pLanguage.equals(mLanguage)) {
      // The same language keeps the current session, and no lookup happens.
      return;
    }
    
    if (isLoggingDebug()) {
      logDebug("Setting language to "+pLanguage);
    }
    mLanguage = pLanguage;
    
    // Clearing the current session makes the next check fetch the new language's session from the
    // store or from the manager. Sessions for earlier languages stay cached in the store.
    if (mSpellingSession != null) {
      // Null so we get a new spellingSession the next time we need one
      mSpellingSession = null;
    }    
  }
  private String mLanguage = "am";
  
  //-------------------------------------
  /**
   * language map property, its keys are the supported languages
   */
  protected Map mLanguageMap;
  public void setLanguageMap (Map pLanguageMap) {
    mLanguageMap = pLanguageMap;
  }
  public Map getLanguageMap () {
    return mLanguageMap;
  }

  // ------------------------------------
  /**
   * set the options in the supplied session according to the existing
   * property settings.
   *
   * @param pSession the session to apply the settings to
   */    
  private void setSpellingOptions(SpellingSession pSession) {
    // Each flag value is a distinct power of two, so each property controls its own option
    // independently.
    pSession.setOption(2048, isSplitContractedWords());
    pSession.setOption(16, isIgnoreMixedDigits());
    pSession.setOption(4, isIgnoreCappedWord());
    pSession.setOption(1, isCaseSensitive());
    pSession.setOption(131072, isAllowAccentedCaps());
    pSession.setOption(1024, isReportUncapped());
    pSession.setOption(8, isIgnoreMixedCase());
    pSession.setOption(16384, isStripPossessives());
    pSession.setOption(4096, isSplitHyphenatedWords());
    pSession.setOption(32768, isSuggestSplitWords());
    pSession.setOption(32, isIgnoreNonAlphaWord());
    pSession.setOption(65536, isIgnoreDomainNames());
    pSession.setOption(8192, isSplitWords());
    pSession.setOption(128, isReportMixedCase());
    pSession.setOption(64, isReportDoubledWord());
    pSession.setOption(2, isIgnoreAllCapsWord());
    pSession.setOption(256, isReportMixedDigits());
  }

  //-------------------------------------
  /**
   * Return the spelling session for the current language, creating
   * and caching one if needed. Returns null if no session could be
   * created.
   */
  private SpellingSession getSpellingSession() {    
    // We need a spelling session to continue
    if( mSpellingSession == null ) {
      try {
        // Created lazily on first use. It holds one session per language for the life of the
        // component.
        if (mSpellingSessionStore == null) {
          mSpellingSessionStore = new HashMap<String,SpellingSession>();
        }
                
        mSpellingSession = mSpellingSessionStore.get(getLanguage());
                
        if (mSpellingSession == null) {
          mSpellingSession = getSpellCheckerManager().getSpellingSession(getLanguage());
          // Options are applied only when a session is first created for a language. Changing one
          // of these properties afterwards does not reach sessions already held in the store.
          setSpellingOptions(mSpellingSession);
          mSpellingSessionStore.put(getLanguage(), mSpellingSession);
        }
      }
      catch (SpellCheckException e) {
        // On failure no session is kept and nothing is put in the store, so the next call asks the
        // manager again.
        if (isLoggingError())
          logError("Could not get a spelling session for language " + getLanguage(), e);
        mSpellingSession = null;
      }
    }

    return mSpellingSession;
  }
  
  //-------------------------------------
  /**
   * Checks the spelling of the given string.  This method checks the
   * spellign of the text and returns a Map with keys representing the
   * Strings in the text that have spelling errors, and values which are
   * suggestions for correcting the specified error.
   * If a single word has more than one possible suggestion for its
   * correction, each suggestion is contained in the List.
   * If the given pText is null, then null is returned.
   *
   * @param pText The string to be spell checked.
   *
   * @return Map Returns a key/value mapping of words in pText and their spelling
   *  error correction suggestions.
   */
  public Map<String,List<String>> checkSpelling(String pText )
  {
    if(pText == null)
      return null;

    // A misspelled word that occurs more than once keeps a single key. Its suggestions are
    // recomputed at each occurrence and overwrite the earlier entry.
    Map<String,List<String>> results = new HashMap<String,List<String>>();

    HTMLStringWordParser parser = new HTMLStringWordParser( pText, false );

    StringBuffer otherWord = new StringBuffer();
    
    SpellingSession spellingSession = getSpellingSession();
  
    int cr;
    
    // check until the end of the text is reported
    while ( ((cr = spellingSession.check(parser, otherWord)) & 8) == 0)
    {
      // The loop stops once the check result has bit 8 set. The tests run in order and the first
      // matching bit decides: 0x10, 2 and 1 each record the word with suggestions, 4 skips it, and
      // any other result counts as spelled correctly. Every branch advances the parser, so each
      // word is checked once.
      if ( (cr & 0x10) != 0)
      {
        results.put(parser.getWord(), getSuggestions(spellingSession, parser.getWord()));
        parser.nextWord();
        continue;
      }

      if ( (cr & 2) != 0)
      {
        results.put(parser.getWord(), getSuggestions(spellingSession, parser.getWord()));
        parser.nextWord();
        continue;
      }
      
      if ( (cr & 1) != 0)
      {
        results.put(parser.getWord(), getSuggestions(spellingSession, parser.getWord()));
        parser.nextWord();
        continue;
      }

      if ( (cr & 4) != 0)
      {
        parser.nextWord(); 
        continue;
      }

      // Else we're good at this point because the check is ok
      parser.nextWord();
    }

    // Each logged line is the word followed by its suggestions, each with a trailing separator.
    // For example, a word w with suggestions s1 and s2 is logged as "w: s1, s2, ".
    if(isLoggingDebug()) {
      logDebug("Text checked: " + parser.toString());      
      
      Set<Map.Entry<String,List<String>>> resultEntries = results.entrySet();
      
      for(Map.Entry<String,List<String>> entry : resultEntries) {
        String word = entry.getKey();
        StringBuilder output = new StringBuilder();
        output.append(word);
        output.append(": ");
        List<String> suggestions = entry.getValue();
        
        for(String sugg : suggestions) {
          output.append(sugg);
          output.append(", ");
        }
        
        logDebug(output.toString());
      }
    }
    
    return results;
  }

  //-------------------------------------
  /**
   * Ignores a word in later spell checks by adding it to the first
   * lexicon of the spelling session.
   */
  public void ignoreWord( String pWord )
    throws SpellCheckException
  {
    MemTextLexicon tempLexicon = (MemTextLexicon)getSpellingSession().getLexicons()[0];
    try {
      tempLexicon.addWord(pWord);
    } catch (LexiconUpdateException lue) {
      throw new SpellCheckException("Couldn't update lexicon with ignore word: "+pWord, lue);
    }
  }  

  //-------------------------------------
  /**
   * Adds a word to the global dictionary for the current language and
   * to the first lexicon of the spelling session
   */
  public void addWord( String pWord)
    throws SpellCheckException
  {
    // The global dictionary is updated first, for the service's current language. If that fails,
    // the exception propagates before the session's lexicon is touched.
    getSpellCheckerManager().addWord(pWord, mLanguage);

    MemTextLexicon tempLexicon = (MemTextLexicon)getSpellingSession().getLexicons()[0];
    try {
      tempLexicon.addWord(pWord);
    } catch (LexiconUpdateException lue) {
      throw new SpellCheckException("Couldn't update lexicon with added word: "+pWord, lue);
    }
  }  

  //-------------------------------------
  /**
   * Looks up spelling corrections for the specified word.
   * A List is returned that contains the spelling corrections.
   * If no suggestions for correction are found, an empty list is
   * returned.
   *<p>
   * The size of the resulting set is controlled by the property
   * mMaxSuggestions.
   *
   * @param pSession     The spelling session to search.
   * @param pWord        The word to get corrections for.
   */
  private List<String> getSuggestions( SpellingSession pSession, String pWord)
  {
    // The set is sized by maxSuggestions. The returned list has one entry per word the set holds,
    // in the set's order, and is empty when nothing is found.
    SuggestionSet spellSuggestions = new SuggestionSet(getMaxSuggestions());

    // The search depth is passed through unchanged; the default is 60.
    pSession.suggest(pWord, getSuggestionSearchDepth(), new TypographicalComparator(), spellSuggestions);
    
    List<String> suggestions = new ArrayList<String>();

    for( int i=0; i<spellSuggestions.size(); i++ ) {
      suggestions.add(i, spellSuggestions.wordAt(i));
    }
  
    if (isLoggingDebug()) logDebug("looking up spelling suggestions for word '"+pWord+
                                " with suggestion search depth "+getSuggestionSearchDepth()+
                                ". Found the following suggestions: "+suggestions);
        
    return suggestions;
  }
  
  //-------------------------------------
  /**
   * Checks the spelling of the given string.  This method checks the
   * spelling of the text and returns the text with each word in error
   * surrounded by pPrefix and pSuffix.
   *
   * @param pText The string to be spell checked.
   * @param pPrefix The prefix String for a word in error.
   * @param pSuffix The suffix String for a word in error.
   * @param pLanguage Not used, the language of the service is used.
   *
   * @return String The string that was passed in with the spelling mistakes appropriately
   * formatted.
   */
  public String checkSpelling(String pText, String pPrefix, String pSuffix, String pLanguage) 
  {
    if(pText == null)
      return null;

      // Unlike the Map version, only a result with bit 0x10 set gets wrapped, and results with
      // bits 2 or 1 are left unmarked. For example, a flagged "stuf" with prefix "<b>" and suffix
      // "</b>" becomes "<b>stuf</b>". pLanguage plays no part; the session follows the language
      // property.
      HTMLStringWordParser parser = new HTMLStringWordParser( pText, false );

    StringBuffer otherWord = new StringBuffer();
    
    SpellingSession spellingSession = getSpellingSession();
  
    int cr;
    
    // check until the end of the text is reported
    while ( ((cr = spellingSession.check(parser, otherWord)) & 8) == 0)
    {
      if ( (cr & 0x10) != 0)
      {
        // The replacement goes into the parser's text, so parser.toString() at the end returns the
        // marked-up result.
        parser.replaceWord(pPrefix + parser.getWord() + pSuffix);
      }
      parser.nextWord();
    }

    if(isLoggingDebug()) {
      logDebug("Text checked: " + parser.toString());      
    }
    
    return parser.toString();
  }

  // Results are visible only through debug logging. The checks use the service's current language,
  // not the "am" argument.
  public void runTest() throws SpellCheckException {
    String testStr = "This is a badd stringy of stuf";
    String prefix = "<span class=spelling error>";
    String suffix = "</span>";
    String result = checkSpelling(testStr, prefix, suffix, "am");
    
    if (isLoggingDebug()) {
      logDebug("test str: <"+testStr+"> returned <"+result+">");
    }
    
    checkSpelling(testStr);
    ignoreWord("badd");
    checkSpelling(testStr);
  }

  //-------------------------------------
  /**
   * is language supported
   *<p>
   * @return true if pLanguage is in the language map
   */
  public boolean isLanguageSupported(String pLanguage) {
    // A key mapped to null counts as unsupported; only a non-null value for the key makes a
    // language supported.
    if (getLanguageMap().get(pLanguage) == null) return false;
    return true;
  }

  //-------------------------------------
}
