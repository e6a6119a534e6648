// Stand-in for EasyHttp's IRequestServer (com.hjq.http.config): marks the server setting given to EasyConfig.
package com.hjq.http.config

interface IRequestServer
