/*
 * Finds the attachment handler registered for an attachment type in a configured service map.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.attachment.handler.IAttachmentHandler;
import atg.nucleus.ServiceMap;

public class AttachmentUtils
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/AttachmentUtils.java#2 $$Change: 768842 $";
  protected ServiceMap mAttachmentHandlers;
  
  public ServiceMap getAttachmentHandlers()
  {
    return this.mAttachmentHandlers;
  }
  
  public void setAttachmentHandlers(ServiceMap pAttachmentHandlers)
  {
    this.mAttachmentHandlers = pAttachmentHandlers;
  }
  
  /**
   * Never returns null: a type with no entry throws IllegalStateException that names the type.
   */
  public IAttachmentHandler getAttachmentHandler(String attachmentType)
  {
    IAttachmentHandler handler = (IAttachmentHandler)getAttachmentHandlers().get(attachmentType);
    if (handler == null) {
      throw new IllegalStateException("Unable to find an AttachmentHandler for attachment of type [" + attachmentType + "]");
    }
    return handler;
  }
}
