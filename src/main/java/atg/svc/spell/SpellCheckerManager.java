package atg.svc.spell;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.nucleus.annotation.Service;
import atg.nucleus.vfs.ConfigurationFileSystem;
import atg.svc.repository.beans.SpellingDictionary;
import atg.svc.repository.service.SpellingDictionaryService;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualPath;

import com.wintertree.ssce.CompressedLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.LexiconUpdateException;
import com.wintertree.ssce.LicenseKey;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.StreamTextLexicon;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;

/**
 * The SpellCheckerManager is a service that handles lexicon initialization per language
 * and hands out spelling sessions to the SpellCheckerService components. The lexicons of
 * a language are loaded only once and kept in a template spelling session which is cloned
 * for every request.
 *<p>
 * Lexicon files are looked up below <tt>mConfigurationRootPath</tt> in the configuration
 * file system. Two types of files are supported: Wintertree text lexicons (*.tlx) and
 * Wintertree compressed lexicons (*.clx).
 *<p>
 * For the languages am, br and ca the files listed in <tt>mExtraEnglishLexicons</tt>
 * ("correct.tlx" and "accent.tlx" by default) are loaded as well.
 *<p>
 * "Global" edits of the spelling dictionary happen through this object.
 */
@Service(requiredProperties={"spellingDictionaryService"})
public class SpellCheckerManager extends GenericService {
  
  //-------------------------------------
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/spell/SpellCheckerManager.java#2 $$Change: 768842 $";

  //-------------------------------------
  /**
   * properties
   */    

  //-------------------------------------
  /**
   * The name of the root file location in which lexicon files are
   * stored. Default "/atg/svc/spell/dics" in the configuration file system.
   */
  private String mConfigurationRootPath = "/atg/svc/spell/dics";

  //-------------------------------------
  /**
   * The Wintertree SSCE license key, set when the service starts.
   */
  private static int sLICENSE_KEY = -145927591;
  
  //-------------------------------------
  /**
   * Associated repository accessor bean.
   */
  public SpellingDictionaryService getSpellingDictionaryService () {
    return spellingDictionaryService;
  }
  public void setSpellingDictionaryService (SpellingDictionaryService pSpellingDictionaryService) {
    spellingDictionaryService = pSpellingDictionaryService;
  }
  private SpellingDictionaryService spellingDictionaryService = null;

  //-------------------------------------
  // Extra lexicon files loaded for the English languages (am, br and ca)
  //
  public String[] getExtraEnglishLexicons() { return mExtraEnglishLexicons; }
  public void setExtraEnglishLexicons( String[] pExtraEnglishLexicons ) {
    mExtraEnglishLexicons = pExtraEnglishLexicons;
  }
  private String[] mExtraEnglishLexicons = new String[] { "correct.tlx", "accent.tlx" };

  //-------------------------------------
  /**
   * Initialized map, contains Lists of Lexicon files for a language
   * Stores initialized ordered lists of Lexicons keyed on the language
   * The lists do NOT have the SpellingDictionary prefixed.
   */
  private Map<String,List<Lexicon>> mLexicons = new HashMap<String,List<Lexicon>>();

  //-------------------------------------
  /**
   * map of template spellingsessions keyed on the language
   */
  private Map<String,SpellingSession> mTemplateSpellingSessions = new HashMap<String,SpellingSession>();

  //-------------------------------------
  /**
   * Returns a SpellingSession configured for the given language. This involves cloning a spelling session
   * from the "template" spelling session if one has already been created else creating a new spelling 
   * session and loading in the lexicons for quick cloning next time.
   */
  public SpellingSession getSpellingSession( String pLanguage ) 
    throws SpellCheckException
  {
    // Lexicons are read from the configuration file system once per language. Later calls reuse
    // the cached template and only pay for a clone.
    SpellingSession templateSession = mTemplateSpellingSessions.get(pLanguage);
    if (templateSession == null) {
      // Create the template spellsession. We only ever call SpellingSession.clone() on this spell session

      templateSession = new SpellingSession();

      List<Lexicon> lexicons = mLexicons.get(pLanguage);

      // A missing entry means the language was never loaded. An empty list is a valid entry, so a
      // language whose lexicon files are all absent is not reloaded on later calls.
      if (lexicons == null) {
        // The list of lexicons hasn't yet been initialized for this language, initialize it now
        initializeLexiconLanguage(pLanguage);
        lexicons = mLexicons.get(pLanguage);

        // Just in case they're still null
        if(lexicons == null)
          lexicons = Collections.emptyList();
      }

      // The array keeps the list order, which is the file order built in
      // initializeLexiconLanguage(String).
      Lexicon[] lexiconArray = new Lexicon[lexicons.size()];
      Iterator<Lexicon> iter = lexicons.iterator();
      
      // Move the lexicons from a list to an array
      int i = 0;
      while( iter.hasNext() ) {
        lexiconArray[i++] = iter.next();
      }
      
      templateSession.setLexicons( lexiconArray );
      
      // Save for future use
      mTemplateSpellingSessions.put(pLanguage, templateSession);
    }
    
    // The template itself is never handed out; callers only receive clones of it.
    SpellingSession newSession = (SpellingSession)templateSession.clone();
    
    // Build the temporary lexicon from the global dictionary
    MemTextLexicon tempLexicon = new MemTextLexicon();
    initializeLexiconFromGlobalDictionary(tempLexicon, pLanguage);
    
    Lexicon[] lexicons = newSession.getLexicons();

    Lexicon[] newLexicons = new Lexicon[lexicons.length+1];
    newLexicons[0] = tempLexicon;
    for(int i=0; i<lexicons.length; i++)
      newLexicons[i+1] = lexicons[i];
    newSession.setLexicons(newLexicons);

    return newSession;
  }
  
  //-------------------------------------
  /**
   * initialize a lexicon from the global dictionary
   *
   * @param pLexicon the lexicon being filled out
   * @param pLanguage the language for which the lexicon is being filled out
   */
  private void initializeLexiconFromGlobalDictionary(MemTextLexicon pLexicon,
                                                     String pLanguage)
    throws SpellCheckException {
    
    SpellingDictionary dict = null;
    
    try {
      // Any failure from the dictionary service, checked or unchecked, is reported as a
      // SpellCheckException with the original as its cause.
      dict = getSpellingDictionaryService().getDictionary(pLanguage);
    } catch (Exception e) {
      throw new SpellCheckException("Error getting global dictionary", e);
    }

    Set<String> words = dict.getWords();

    // A dictionary with no word set leaves the lexicon empty instead of failing.
    if(words == null) // nothing to add
      return;
    
    Iterator<String> wordIter = words.iterator();
    
    while(wordIter.hasNext()) {
      String word = wordIter.next();
      
      // A word the lexicon rejects is logged and skipped, and the remaining words are still added.
      try {
        pLexicon.addWord(word);
      } catch (LexiconUpdateException e) {
        if (isLoggingError())
          logError("Error adding global spell ignore word to lexicon", e);
      }
    }
  }

  //-------------------------------------
  /**
   * A utility method telling us if the file is a compressed or text lexicon
   * Only file names with exactly one "." are accepted; a "clx" extension
   * means a compressed lexicon.
   * @throws SpellCheckException when the file name doesn't have exactly one "."
   */
  private boolean isCompressedFile(String pCurrentFile) throws SpellCheckException { 
    // Example: "ssceam2.clx" splits into ["ssceam2", "clx"] and is compressed, while "ssceam.tlx"
    // is read as text. "a.b.tlx" gives three parts and "noext" gives one, so both throw.
    String temp[] = pCurrentFile.split("\\.");
    if (temp.length != 2)
      throw new SpellCheckException( "lexicon filename illegal: " + pCurrentFile );     
    if (temp[1].equals("clx")) // a compress lexicon
      return true;
    // any other extension is read as a text lexicon
    return false;
  }

  //-------------------------------------
  /**
   * Read in the lexicon files for a specific language.
   * Files with a .clx extension are read as compressed lexicons, all other files as
   * text lexicons, in the order they are given. Lexicon files that don't exist are ignored.
   */
  private void initializeLexiconLanguage(String pLanguage, String[] pLexiconFileNames) 
    throws SpellCheckException
  {
    // Look up the lexicon files below the configuration root path
    ConfigurationFileSystem cfs = new ConfigurationFileSystem( getNucleus().getConfigurationFileSystems(), 
                                                               mConfigurationRootPath);                                                  
    List<Lexicon> lexicons = new ArrayList<Lexicon>();
    
    // Lexicons are added in the same order as the file names they come from.
    for(int i=0; i<pLexiconFileNames.length; i++) {
      String currentFile = pLexiconFileNames[i];
      
      VirtualPath dicPath = new VirtualPath( currentFile, "/" );
      
      VirtualFile vf = cfs.getFile(dicPath);
      
      // Absent files are skipped silently, so a language can end up with fewer lexicons than
      // names, or with none.
      if (vf.exists()) {
        // The illegal-name exception from isCompressedFile is caught here as well and rethrown
        // with its message. A failure on any one file aborts the whole language, and nothing is
        // stored in mLexicons for it.
        try {
          InputStream is = vf.getInputStream();

          Lexicon newWtLexicon;
          
          if( isCompressedFile(currentFile) ) {
            newWtLexicon = new CompressedLexicon(is);
          } else {
            // text lexicon it is
            newWtLexicon = new StreamTextLexicon( is );
          }
          
          lexicons.add(newWtLexicon);
          
        } catch (Exception e) {
          throw new SpellCheckException("Error initializing lexicons: "+e);
        }
      }
    }
    
    // The list is stored even when empty, which marks the language as loaded.
    mLexicons.put(pLanguage, lexicons);
  }

  //-------------------------------------
  /**
   * initialize the SmartSpellCheck speller with the given language
   * Implies a list of lexicon files for your language
   */
  private void initializeLexiconLanguage(String pLanguage) 
    throws SpellCheckException
  {    
    // For "am" the default list is correct.tlx, accent.tlx, ssceam.tlx, ssceam2.clx, in that
    // order. Languages other than am, br and ca get only the two ssce files. A null
    // extraEnglishLexicons property skips the extras.
    List<String> lexiconFiles = new ArrayList<String>();

    // The English languages also load the extra English lexicons
    if ((pLanguage.equals("am") || pLanguage.equals("br") || pLanguage.equals("ca")) 
        && (mExtraEnglishLexicons != null)) {
      for(int i=0; i<mExtraEnglishLexicons.length; i++) { 
        lexiconFiles.add(mExtraEnglishLexicons[i]); 
      }
    }
    
    // The language's own text and compressed lexicons
    lexiconFiles.add("ssce"+pLanguage+".tlx");
    lexiconFiles.add("ssce"+pLanguage+"2.clx");
    
    String[] allFiles = new String[lexiconFiles.size()];
    Iterator<String> fileIter = lexiconFiles.iterator();
    int j = 0;
    while(fileIter.hasNext()) {      
      String fileName = fileIter.next();
      allFiles[j++] = fileName;
    }
    
    // Each name must contain exactly one dot, or loading this language fails.
    initializeLexiconLanguage(pLanguage, allFiles);
  }
  
  //-------------------------------------
  /**
   * Add a word to the global dictionary for the specified language.
   * The update is saved through the spelling dictionary service.
   */
  public void addWord( String pWord, String pLanguage )
    throws SpellCheckException
  {
    try {
      // The dictionary is fetched for editing, changed in place and saved back. A missing
      // dictionary and a failed save are reported with different messages.
      SpellingDictionary dict = getSpellingDictionaryService().edit(pLanguage);
      dict.getWords().add(pWord);
      getSpellingDictionaryService().saveDictionary(dict);
    } catch (ObjectNotFoundException e) {
      throw new SpellCheckException("Error getting dictionary to edit", e);
    } catch (CreateException e) {
      throw new SpellCheckException("Error getting dictionary to edit", e);
    } catch (PersistenceException e) {
      throw new SpellCheckException("Error saving global dictionary", e);
    }
  }

  //-------------------------------------
  /**
   * set the SSCE license key
   */
  public void doStartService() throws ServiceException {
    // Runs at startup so the key is in place before any spelling session is created.
    LicenseKey.setKey(sLICENSE_KEY);
  }

  //-------------------------------------
}
