package atg.web.taglib.ui.model;

/**
* Attributes common to tags that iterate over table rows.
**/
public interface TableBodyInterface {
   static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/TableBodyInterface.java#2 $$Change: 768839 $";

   /**
    * Every implementing tag must supply all four values, because none has a default.
    */
   public String getId();
   public boolean isAlternateRowShading();
   public int getIndex();
   public String getVar();
}
