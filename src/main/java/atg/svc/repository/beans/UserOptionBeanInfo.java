/*
 * Describes the UserOption bean to JavaBeans introspection by passing one bean descriptor and a
 * fixed array of property descriptors to the BeanInfoImpl superclass. All of the metadata is
 * literal and is built in the constructor each time an instance is made; the only thing taken from
 * UserOption itself is its class object. Each property carries a flat Object array of alternating
 * attribute keys and values. These mark it as id, required, multi-valued, queryable and so on, and
 * name its repository type. Properties are named only by string literal, so renaming a UserOption
 * property means editing the matching strings here.
 */
package atg.svc.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

/**
 * Holds no state of its own: the BeanInfoImpl superclass receives everything through the one
 * constructor call, so callers get the metadata by instantiating this class and must handle the
 * IntrospectionException that constructor declares.
 */
public class UserOptionBeanInfo extends BeanInfoImpl {

    /**
     * Constructor for UserOptionBeanInfo.<p>
     * @exception IntrospectionException
     */
    public UserOptionBeanInfo() throws IntrospectionException {
        // Bean attributes are a flat key/value array: the display sort string "useroption" and a
        // SupportedQueries value made by the inherited deserialize call from its encoded literal.
        // Ten property descriptors follow in alphabetical order, each with a null read method name
        // and a write method name equal to the property name. Only id is the id property; only id,
        // name and userId are required; only allowedValues (array) and info (map, also
        // collection-or-map) are multi-valued and carry a DefaultValue; dataType is enumerated
        // with useCodeForValue "false"; multiValued is boolean; the rest are string. Every
        // property is cacheable, queryable, readable and writable, with no cascades.
        super (new BeanDescriptorImpl(UserOption.class,
                                     null, // customizer class name
                                     "UserOption", // display name
                                     null, // short description
                                     "A user preference.", // long description
                                     null, // icon color 16x16
                                     false, // icon mono 16x16
                                     false, // icon color 32x32
                                     false, // icon mono 32x32
                                     new Object[] { // bean attributes
                                     "atg.datamodel.DisplaySortString", // key
                                     "useroption", // value
                                     "atg.repository.query.SupportedQueries", // key
                                     deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000") // value
                                      }), // bean attributes
                                      new PropertyDescriptorImpl[] { // prop_desc
                                      new PropertyDescriptorImpl("accessRight", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "accessRight", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "accessRight", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "string" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("allowedValues", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "allowedValues", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "allowedValues", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.DefaultValue",
                                                                      deserialize("aced0005757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000"), 
                                                                      "atg.datamodel.TypeName",
                                                                      "array" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("dataType", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "dataType", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "dataType", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "enumerated",
                                                                      "useCodeForValue",
                                                                      "false"
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("defaultValue", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "defaultValue", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "value to user when none has been input by the user", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "string" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("id", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "id", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "id", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "string" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("info", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "info", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "info", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.DefaultValue",
                                                                      deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"), 
                                                                      "atg.datamodel.TypeName",
                                                                      "map" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("multiValued", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "multiValued", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "true if the value represent multiple values", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "boolean" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("name", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "name", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "unique logical name of the option", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "string" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("rawValue", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "rawValue", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "value input by the user", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "string" 
                                                                  }), // attributes
                                      // prop_desc -----------
                                      new PropertyDescriptorImpl("userId", // prop_desc.property
                                                                 UserOption.class, // prop_desc.class
                                                                 null, // prop_desc.readMethodName
                                                                 "userId", // prop_desc.writeMethodName
                                                                 null, // prop_desc.displayName
                                                                 "the user associated with the option", // prop_desc.shortDescription
                                                                 null, // prop_desc.propertyEditorClassName
                                                                 false, // prop_desc.bound
                                                                 false, // prop_desc.constrained
                                                                 false, // prop_desc.expert
                                                                 null, // prop_desc.propertyTypeClassName
                                                                 false, // prop_desc.hidden
                                                                 false, // prop_desc.preferred
                                                                 new Object[]  {  // attributes
                                                                 "atg.datamodel.IsCascadeDelete",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeInsert",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCascadeUpdate",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsCacheable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsCollectionOrMap",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsDerived",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsIdProperty",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsMultiValued",
                                                                      Boolean.FALSE, 
                                                                      "atg.datamodel.IsQueryable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsRequired",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsReadable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.IsWritable",
                                                                      Boolean.TRUE, 
                                                                      "atg.datamodel.TypeName",
                                                                      "string" 
                                                                  }), // attributes
}); // prop_desc
    }
} // Class
