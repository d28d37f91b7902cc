/*
 * Record of an id, product id, name, description and count ile, with a shared static image array.
 */
package com.galdatix.als;

class Gold {
int  id;
String  productId;
String  name;
String  description;
int  ile;
static  TPattern[]  img;


Gold ()
{
id = 0;
productId = "";
name = "";
description = "";
ile = 0;
}

public final Gold create ()
{
 

return this;
}

}
