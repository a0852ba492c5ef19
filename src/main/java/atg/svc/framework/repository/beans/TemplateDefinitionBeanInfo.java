/*
 * Supplies JavaBeans metadata for TemplateDefinition by handing BeanInfoImpl one bean descriptor
 * and sixteen property descriptors, all built inside the constructor. Each descriptor carries a
 * flat Object array of alternating attribute names and values under atg.datamodel keys.
 * Per-property rules such as required, id property, multi-valued, type name and default value are
 * recorded there. Some values are hex strings passed to the inherited deserialize helper while the
 * descriptors are being built, so every construction repeats that decoding. Beyond this assembly
 * the class computes nothing.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Named by the java.beans convention of appending BeanInfo to the bean type's name, which is the
 * form Introspector looks for when seeking explicit BeanInfo for TemplateDefinition. The metadata
 * itself is held by BeanInfoImpl, and this subclass adds no behavior beyond its constructor.
 * Changing what tools see about a property therefore means editing the arrays passed to super
 * below.
 */
public class TemplateDefinitionBeanInfo extends BeanInfoImpl
{


  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/TemplateDefinitionBeanInfo.java#2 $$Change: 768842 $";


  /**
   * Builds every descriptor inline as arguments to super, so the metadata is fixed at
   * construction, and any IntrospectionException raised while building it reaches whoever
   * instantiates this class. Because deserialize is called inside the super(...) argument list,
   * before the object exists, Java requires it to be a static method reachable from here. The
   * property array is cast to PropertyDescriptor[], but at runtime it stays a
   * PropertyDescriptorImpl[], so storing a plain PropertyDescriptor into it afterwards would throw
   * ArrayStoreException.
   */
  public TemplateDefinitionBeanInfo()
    throws IntrospectionException
  {
    // The bean descriptor repeats the name TemplateDefinition twice and adds a DisplaySortString
    // of templatedefinition plus a SupportedQueries object decoded by deserialize. The sixteen
    // properties that follow are in alphabetical order and otherwise differ only in their
    // attributes. All are cacheable, queryable, readable and writable, with no cascade. Only id is
    // the id property. The required ones are appId, enabledYn, id, objectType and templateId.
    // contentIds, optionNames and templateIds are multi-valued maps whose defaults come from one
    // identical hex string, decoded by three separate calls. enabledYn defaults to Boolean.TRUE.
    // objectType is enumerated and carries an unprefixed useCodeForValue entry whose value is the
    // String "false".
    super(new BeanDescriptorImpl
      (atg.svc.framework.repository.beans.TemplateDefinition.class, 
       null, 
       "TemplateDefinition", 
       null, 
       "TemplateDefinition", 
       null,
       false, 
       false, 
       false, 
       new Object[] { "atg.datamodel.DisplaySortString", "templatedefinition", "atg.repository.query.SupportedQueries", deserialize(
        "aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000"
       ) }),
      (PropertyDescriptor[])new PropertyDescriptorImpl[] { 
        new PropertyDescriptorImpl("appId", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "appId", null, "appId", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("contentIds", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "contentIds", null, "contentIds", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"
                                   }), 
        new PropertyDescriptorImpl("default", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "default", null, "default", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string", "atg.datamodel.ComponentType", atg.svc.framework.repository.beans.FrameworkObject.class
                                   }), 
        new PropertyDescriptorImpl("descriptionKey", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "descriptionKey", null, "descriptionKey", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("enabledYn", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "enabledYn", null, "enabledYn", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", Boolean.TRUE, "atg.datamodel.TypeName", "boolean"
                                   }), 
        new PropertyDescriptorImpl("id", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "id", null, "id", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.TRUE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("imageUrl", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "imageUrl", null, "imageUrl", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("nameKey", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "nameKey", null, "nameKey", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("objectType", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "objectType", null, "objectType", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "enumerated", "useCodeForValue", "false"
                                   }), 
        new PropertyDescriptorImpl("optionNames", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "optionNames", null, "optionNames", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"
                                   }), 
        new PropertyDescriptorImpl("otherContext", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "otherContext", null, "otherContext", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("resourceBundle", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "resourceBundle", null, "resourceBundle", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("siteId", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "siteId", null, "siteId", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("templateId", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "templateId", null, "templateId", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.TRUE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   }), 
        new PropertyDescriptorImpl("templateIds", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "templateIds", null, "templateIds", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.TRUE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), "atg.datamodel.TypeName", "map"
                                   }), 
        new PropertyDescriptorImpl("url", 
                                   atg.svc.framework.repository.beans.TemplateDefinition.class, 
                                   null, "url", null, "url", null, false, false, false, null, false, false, 
                                   new Object[] { "atg.datamodel.IsCascadeDelete", Boolean.FALSE, "atg.datamodel.IsCascadeInsert", Boolean.FALSE, "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, "atg.datamodel.IsCacheable", Boolean.TRUE, "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, "atg.datamodel.IsDerived", Boolean.FALSE, "atg.datamodel.IsIdProperty", Boolean.FALSE, "atg.datamodel.IsMultiValued", Boolean.FALSE, "atg.datamodel.IsQueryable", Boolean.TRUE, "atg.datamodel.IsRequired", Boolean.FALSE,  "atg.datamodel.IsReadable", Boolean.TRUE, "atg.datamodel.IsWritable", Boolean.TRUE, "atg.datamodel.TypeName", "string"
                                   })
        });
  }
}
