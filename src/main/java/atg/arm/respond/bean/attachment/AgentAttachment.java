package atg.arm.respond.bean.attachment;

import atg.arm.respond.bean.RepositoryBeanException;

import java.io.Serializable;

/**
 * A class that represents agent created attachments. The equality and hashcode methods
 * of the superclass are used unchanged.
 */
public class AgentAttachment extends Attachment implements Serializable {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/AgentAttachment.java#2 $$Change: 768842 $";

    /**
     * Uses the superclass method but first trims the filename and replaces the characters
     * \ " ; : / * ? &lt; &gt; | with '-'.
     * @param pFilename
     * @throws RepositoryBeanException
     */
    @Override
    public void setFilename(String pFilename) throws RepositoryBeanException {
        // Replace characters that are not allowed in filenames
        pFilename = pFilename.trim();
        // The name is trimmed above before any replacement. Each listed character then becomes
        // '-', so " a/b?.txt " is stored as "a-b-.txt". A null name throws at trim before anything
        // is written.
        pFilename = pFilename.replace('\\', '-');
        pFilename = pFilename.replace('"', '-');
        pFilename = pFilename.replace(';', '-');
        pFilename = pFilename.replace(':', '-');  
        pFilename = pFilename.replace('/', '-');
        pFilename = pFilename.replace('*', '-');
        pFilename = pFilename.replace('?', '-');
        pFilename = pFilename.replace('<', '-');
        pFilename = pFilename.replace('>', '-');
        pFilename = pFilename.replace('|', '-');
        
        // Stored through the superclass setter, which first switches to a mutable item.
        super.setFilename(pFilename);
    }
}
