// Stand-in for QiYu's UnicornImageLoader (com.qiyukf.unicorn.api): marks the image loader given to Unicorn.config.
package com.qiyukf.unicorn.api

interface UnicornImageLoader
