/*
 * Resolves named components for callers: a name starting with "dynamo:" and flagged global is
 * looked up directly in the global Nucleus, and every other request goes through one JNDI
 * InitialContext that is created on first use and shared across all calls and threads.
 */
package atg.svc.nucleus;

import atg.nucleus.Nucleus;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class NucleusComponents {

    //-------------------------------------
    // Class version string
    //-------------------------------------
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/nucleus/NucleusComponents.java#2 $$Change: 768842 $"; 
    
    
    //-------------------------------------
    // protected variables
    //-------------------------------------
    protected static boolean kDebug = false;
    
    //-------------------------------------
    // public methods
    //-------------------------------------


    /**
     * lookup
     * @param pURL 
     * @exception NamingException 
     */
    public static Object lookup (String pURL)
        throws NamingException
    {
        // Passes false, so this form always uses JNDI, even for a "dynamo:" name.
        return lookup(pURL, false);
    }
    

    /**
     * lookup
     * @param pURL 
     * @param pIsGlobal
     * @exception NamingException 
     */
    public static Object lookup (String pURL, boolean pIsGlobal)
        throws NamingException
    {
        Object returnObject = null;
 
        try {
           // Both conditions are needed; a global request for a name without the prefix also falls
           // through to JNDI.
           if (pIsGlobal && pURL.startsWith("dynamo:")) {
               // Strips the seven-character prefix, e.g. "dynamo:/atg/Foo" resolves "/atg/Foo".
               String strComponent = pURL.substring( "dynamo:".length() );
               returnObject = Nucleus.getGlobalNucleus().resolveName(strComponent);
               // A component that cannot be found becomes a NamingException whose message is the
               // stripped name, so callers handle both paths with one exception type.
               if (null==returnObject) {
                  // Unable to find the named component error
                  
                   throw new NamingException( strComponent );
               }
           } else {
               returnObject = getInitialContext().lookup (pURL);
           }
           
        } catch (NamingException e) {
	  throw e;
	}
        
        return returnObject;
    }    


    //-------------------------------------
    // private methods
    //-------------------------------------
    private static InitialContext sInitialContext = null;

    /**
     * getInitialContext
     */
    private static synchronized InitialContext getInitialContext (){
       // Synchronized so concurrent first calls build only one context; if creation fails the
       // error is logged, the field stays null and the next call tries again.
       if(sInitialContext == null) {
           try {
               sInitialContext = new InitialContext ();
           } catch (NamingException e) {
               Nucleus.getGlobalNucleus().log(e, "Can't create InitialContext");
           }
       } 

        return sInitialContext;
    }
            
}  // end of class NucleusComponents
