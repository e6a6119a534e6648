// Stand-in for QiYu's UnicornEventBase (com.qiyukf.unicorn.api.event): marks a handler of one SDK event type.
package com.qiyukf.unicorn.api.event

interface UnicornEventBase<T>
